// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.CheckWorker: fetches the
// version info. UpdateBuilder instantiates the configured subclass through its no-arg constructor.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class CheckWorker {
    private UpdateBuilder builder;

    public CheckWorker() {
    }

    /**
     * Runs one check for the builder: asyncCheck when useAsync() is true (the subclass reports
     * through onResponse/onError), otherwise check() on a background thread.
     */
    public final void start(UpdateBuilder builder, CheckEntity entity) {
        this.builder = builder;
        if (useAsync()) {
            try {
                asyncCheck(entity);
            } catch (RuntimeException e) {
                onError(e);
            }
            return;
        }
        new Thread(() -> {
            try {
                onResponse(check(entity));
            } catch (Throwable t) {
                onError(t);
            }
        }).start();
    }

    protected void asyncCheck(CheckEntity entity) {
    }

    protected abstract String check(CheckEntity entity) throws Exception;

    protected boolean useAsync() {
        return false;
    }

    protected final void onResponse(String response) {
        builder.onResponse(response);
    }

    protected final void onError(Throwable t) {
        builder.onError(t);
    }
}
