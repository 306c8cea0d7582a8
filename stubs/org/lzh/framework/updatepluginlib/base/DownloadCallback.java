// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.DownloadCallback: the
// download's progress, delivered on the main thread.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public interface DownloadCallback {
    void onDownloadStart();

    void onDownloadComplete(File file);

    void onDownloadProgress(long current, long total);

    void onDownloadError(Throwable t);
}
