// Stand-in for com.zcx.helper.util.UtilApp (zcx helper library): the app's version and phone dialing.
package com.zcx.helper.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zcx.helper.app.AppApplication;

public class UtilApp {

    public static int versionCode() {
        return packageInfo().versionCode;
    }

    public static String versionName() {
        return packageInfo().versionName;
    }

    public static void call(String phone) {
        AppApplication.INSTANCE.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private static PackageInfo packageInfo() {
        try {
            return AppApplication.INSTANCE.getPackageManager().getPackageInfo(AppApplication.INSTANCE.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
