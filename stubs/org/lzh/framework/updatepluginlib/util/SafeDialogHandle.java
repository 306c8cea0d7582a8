// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) util.SafeDialogHandle.
package org.lzh.framework.updatepluginlib.util;

import android.app.Dialog;

public class SafeDialogHandle {

    /** Dismisses the dialog if it is showing; a dialog whose window is already gone is left alone. */
    public static void safeDismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Throwable ignored) {
        }
    }
}
