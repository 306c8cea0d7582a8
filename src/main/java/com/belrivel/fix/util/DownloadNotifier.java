/*
 * Hooks the update library's download display. create builds a horizontal progress bar inside a
 * dialog that cannot be cancelled, and returns callbacks that share both. Starting shows the
 * dialog, progress moves the bar as a percentage, and finishing or failing closes it.
 */
package com.belrivel.fix.util;

import android.app.Activity;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import java.io.File;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

/**
 * Shows the download of a new version as a progress dialog that closes when the download ends.
 */
public class DownloadNotifier implements org.lzh.framework.updatepluginlib.base.DownloadNotifier {

    @Override
    public DownloadCallback create(Update update, Activity activity) {
        ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // A maximum of 100 lets the progress be set directly as a percentage.
        progressBar.setMax(100);
        // 20 dp in pixels, for example density 3 gives 60 px on every side.
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("正在下载 " + update.getVersionName())
                .setView(progressBar)
                .setCancelable(false)
                .create();
        // The callbacks capture the dialog and bar, so each download gets its own pair.
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {
                dialog.show();
            }

            @Override
            public void onDownloadComplete(File file) {
                SafeDialogHandle.safeDismissDialog(dialog);
            }

            @Override
            public void onDownloadProgress(long current, long total) {
                // total is not known before the server sends it, so the bar waits at 0 until then.
                if (total > 0) {
                    // Multiplying before dividing keeps the fraction: current 512 of total 2048
                    // gives 51200 / 2048 = 25, where current / total * 100 would truncate to 0.
                    progressBar.setProgress((int) (current * 100 / total));
                }
            }

            @Override
            public void onDownloadError(Throwable t) {
                // A failed download only closes the dialog; no message is shown here.
                SafeDialogHandle.safeDismissDialog(dialog);
            }
        };
    }
}
