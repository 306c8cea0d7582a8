package com.belrivel.fix.view;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import org.lzh.framework.updatepluginlib.base.InstallNotifier;

/**
 * Asks before installing the downloaded version. Cancelling a forced update counts as ignoring it,
 * so the caller's onCheckIgnore closes the app.
 */
public class MyInstallNotifier extends InstallNotifier {

    @Override
    public Dialog create(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("安装提示")
                .setMessage("新版本" + update.getVersionName() + "已下载完成，是否立即安装？")
                .setPositiveButton("安装", (d, which) -> sendToInstall())
                .setNegativeButton("取消", (d, which) -> {
                    if (update.isForced()) {
                        sendCheckIgnore();
                    } else {
                        sendUserCancel();
                    }
                })
                .create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
