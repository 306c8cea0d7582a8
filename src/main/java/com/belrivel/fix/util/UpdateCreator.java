/*
 * Builds the update prompt for the update plugin. It is a QMUI message dialog showing the update
 * content with two actions. Dismissing reports that the user ignored the update, and upgrading
 * asks the notifier to send the download request.
 */
package com.belrivel.fix.util;

import android.app.Activity;
import android.app.Dialog;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

public class UpdateCreator extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("更新提示")
                .setMessage(update.getUpdateContent())
                .addAction(update.isForced() ? "关闭" : "取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Reports an ignore even for a forced update, where the same action is
                        // labelled "关闭".
                        cancelupdate();
                        dialog.dismiss();
                    }
                })
                .addAction("立即升级", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        update();
                        dialog.dismiss();
                    }
                })
                .create();
        // With back and outside touches disabled, the dialog closes only through one of its two
        // actions, so the notifier always hears a choice.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void update() {
        super.sendDownloadRequest();
    }

    private void cancelupdate() {
        super.sendUserIgnore();
    }
}
