// Stand-in for com.zcx.helper.util.UtilData (zcx helper library): cache clearing and folder sizes.
package com.zcx.helper.util;

import com.zcx.helper.app.AppApplication;

import java.io.File;
import java.math.BigDecimal;

public class UtilData {

    public static void clearAllCache() {
        deleteContents(AppApplication.INSTANCE.getCacheDir());
        deleteContents(AppApplication.INSTANCE.getExternalCacheDir());
        for (String folder : new String[]{AppApplication.INSTANCE.getImageCacheFodler(), AppApplication.INSTANCE.getCameraCropCacheFodler(),
                AppApplication.INSTANCE.getJsonCacheFodler(), AppApplication.INSTANCE.getVideoCacheFodler()}) {
            deleteContents(new File(folder));
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    public static long getFolderSize(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return 0;
        long size = 0;
        for (File file : files) {
            size += file.isDirectory() ? getFolderSize(file) : file.length();
        }
        return size;
    }

    public static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) return "0K";
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }
}
