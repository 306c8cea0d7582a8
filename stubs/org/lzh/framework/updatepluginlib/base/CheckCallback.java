// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.CheckCallback: the
// outcome of a check, always delivered on the main thread.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface CheckCallback {
    void hasUpdate(Update update);

    void noUpdate();

    void onCheckError(Throwable t);

    void onUserCancel();

    void onCheckIgnore(Update update);

    void onCheckStart();
}
