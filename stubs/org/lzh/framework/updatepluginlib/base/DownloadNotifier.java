// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) base.DownloadNotifier: makes
// the DownloadCallback (usually a progress dialog) for one download.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;

import org.lzh.framework.updatepluginlib.model.Update;

public interface DownloadNotifier {
    DownloadCallback create(Update update, Activity activity);
}
