// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) impl.DefaultUpdateChecker: an
// update is newer when its version code is above the installed app's.
package org.lzh.framework.updatepluginlib.impl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.zcx.helper.app.AppApplication;

import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.model.Update;

public class DefaultUpdateChecker implements UpdateChecker {

    @Override
    public boolean check(Update update) throws Exception {
        return update.getVersionCode() > getApkVersion(AppApplication.INSTANCE);
    }

    public int getApkVersion(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }
}
