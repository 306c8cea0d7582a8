// Stand-in for com.zcx.helper.http.AsyPost (zcx helper library): one HTTP POST request whose
// parameters are the public fields of the subclass (see HttpTask). No public instance fields here.
package com.zcx.helper.http;

import android.content.Context;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.secret.SecretAESDESede;

import org.json.JSONObject;

public abstract class AsyPost<T> {

    protected Context context;
    protected String TOAST;
    protected SecretAESDESede SECRET_RESPONSE;
    private final AsyCallBack<T> asyCallBack;

    public AsyPost(AsyCallBack<T> callBack) {
        asyCallBack = callBack;
        context = AppApplication.INSTANCE.currentActivity();
        if (context == null) context = AppApplication.INSTANCE;
    }

    protected abstract T parser(JSONObject obj) throws Exception;

    public void execute(boolean showDialog) {
        new HttpTask<T>(this, post(), asyCallBack) {
            @Override
            T parse(JSONObject object) throws Exception {
                return parser(object);
            }

            @Override
            String toast() {
                return TOAST;
            }

            @Override
            SecretAESDESede secret() {
                return SECRET_RESPONSE;
            }
        }.start(showDialog);
    }

    public void execute() {
        execute(true);
    }

    /** POST here; AsyGet sends the same request as a GET. Package-private: the app's subclasses don't see it. */
    boolean post() {
        return true;
    }
}
