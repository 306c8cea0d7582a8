// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.UpdateStrategy: which
// dialogs are shown and whether the downloaded apk is installed at once.
package org.lzh.framework.updatepluginlib.base;

import org.lzh.framework.updatepluginlib.model.Update;

public interface UpdateStrategy {
    boolean isAutoInstall();

    boolean isShowDownloadDialog();

    boolean isShowUpdateDialog(Update update);
}
