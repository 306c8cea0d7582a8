// Stand-in for com.zcx.helper.http.Http (zcx helper library): holds the global loading-dialog factory
// used by AsyPost/AsyGet, and the framework log that @AppInit(log) switches on.
package com.zcx.helper.http;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;

public class Http {

    private static final Http INSTANCE = new Http();

    private OnStartEndCreateDialog onStartEndCreateDialog;

    public static Http getInstance() {
        return INSTANCE;
    }

    public void setOnStartEndCreateDialog(OnStartEndCreateDialog onStartEndCreateDialog) {
        this.onStartEndCreateDialog = onStartEndCreateDialog;
    }

    OnStartEndCreateDialog dialogCreator() {
        return onStartEndCreateDialog;
    }

    public void logSkip(String format, Object... args) {
        AppInit init = AppApplication.INSTANCE == null ? null : AppApplication.INSTANCE.getClass().getAnnotation(AppInit.class);
        if (init != null && init.log()) Log.d("Http", String.format(format, args));
    }

    public interface OnStartEndCreateDialog {
        void show(Dialog dialog) throws Exception;

        void dismiss(Dialog dialog) throws Exception;

        Dialog create(Context context) throws Exception;
    }
}
