// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.CheckNotifier: the
// "new version" dialog. UpdateBuilder sets update before calling create on the top activity.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

public abstract class CheckNotifier {
    protected Update update;
    private UpdateBuilder builder;

    public final void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public final void setUpdate(Update update) {
        this.update = update;
    }

    public abstract Dialog create(Activity activity);

    /** The user accepted: download the update's file. */
    public final void sendDownloadRequest() {
        builder.download(update);
    }

    /** The user declined: CheckCallback.onCheckIgnore(update). */
    public final void sendUserIgnore() {
        builder.getCheckCallback().onCheckIgnore(update);
    }
}
