// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.InstallNotifier: the
// "install now" dialog shown after a download when the strategy does not install at once.
// UpdateBuilder sets update and file before calling create on the top activity.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;

public abstract class InstallNotifier {
    protected Update update;
    protected File file;
    private UpdateBuilder builder;

    public final void setBuilder(UpdateBuilder builder) {
        this.builder = builder;
    }

    public final void setUpdate(Update update) {
        this.update = update;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public abstract Dialog create(Activity activity);

    /** Starts the package installer on file. */
    public final void sendToInstall() {
        builder.install(file);
    }

    /** CheckCallback.onUserCancel(). */
    public final void sendUserCancel() {
        builder.getCheckCallback().onUserCancel();
    }

    /** CheckCallback.onCheckIgnore(update). */
    public final void sendCheckIgnore() {
        builder.getCheckCallback().onCheckIgnore(update);
    }
}
