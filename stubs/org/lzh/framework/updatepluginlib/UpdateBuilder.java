// Stands in for UpdatePlugin 3.x (org.lzh.framework.updatepluginlib) UpdateBuilder: one update run
// with the UpdateConfig of the moment. check() -> CheckWorker -> UpdateParser -> UpdateChecker ->
// CheckCallback and the CheckNotifier dialog; a download request fetches Update.getUpdateUrl() into
// the external cache dir with the DownloadNotifier's callback, then installs it at once or through
// the InstallNotifier dialog. Every callback is delivered on the main thread.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zcx.helper.app.AppApplication;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.DownloadNotifier;
import org.lzh.framework.updatepluginlib.base.InstallNotifier;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateBuilder {
    private static final String TAG = "UpdatePlugin";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CheckNotifier checkNotifier;
    private final DownloadNotifier downloadNotifier;
    private final InstallNotifier installNotifier;
    private final UpdateChecker updateChecker;
    private final UpdateStrategy updateStrategy;
    private final CheckEntity checkEntity;
    private final Class<? extends CheckWorker> checkWorker;
    private final UpdateParser updateParser;
    private final CheckCallback checkCallback;

    private UpdateBuilder(UpdateConfig config) {
        checkNotifier = config.checkNotifier;
        downloadNotifier = config.downloadNotifier;
        installNotifier = config.installNotifier;
        updateChecker = config.updateChecker;
        updateStrategy = config.updateStrategy;
        checkEntity = config.checkEntity;
        checkWorker = config.checkWorker;
        updateParser = config.updateParser;
        checkCallback = config.checkCallback;
    }

    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    public void check() {
        runOnMain(() -> {
            log("check start");
            checkCallback.onCheckStart();
            CheckWorker worker;
            try {
                worker = checkWorker.newInstance();
            } catch (Exception e) {
                checkCallback.onCheckError(e);
                return;
            }
            worker.start(this, checkEntity);
        });
    }

    public CheckCallback getCheckCallback() {
        return checkCallback;
    }

    /** The worker's response: parse it, compare it with the installed version and report. */
    public void onResponse(String response) {
        runOnMain(() -> {
            log("check response " + response);
            Update update;
            boolean newer;
            try {
                update = updateParser.parse(response);
                newer = updateChecker.check(update);
            } catch (Throwable t) {
                log("check failed " + t);
                checkCallback.onCheckError(t);
                return;
            }
            // A newer update goes straight to hasUpdate. This stub keeps no list of ignored
            // versions, whereas the library first reports onCheckIgnore when the update is marked
            // ignorable and the user has already ignored that version code.
            if (!newer) {
                checkCallback.noUpdate();
                return;
            }
            checkCallback.hasUpdate(update);
            if (updateStrategy.isShowUpdateDialog(update)) {
                checkNotifier.setBuilder(this);
                checkNotifier.setUpdate(update);
                show(checkNotifier.create(currentActivity()));
            } else {
                download(update);
            }
        });
    }

    public void onError(Throwable t) {
        runOnMain(() -> {
            log("check failed " + t);
            checkCallback.onCheckError(t);
        });
    }

    /** Downloads update's file on a background thread, then installs it. */
    public void download(Update update) {
        runOnMain(() -> {
            DownloadCallback callback = updateStrategy.isShowDownloadDialog()
                    ? downloadNotifier.create(update, currentActivity()) : null;
            // Each run downloads the apk again into the external cache dir. No file checker runs
            // here: the file is never compared with the update's md5, unlike the library's default
            // checker, which verifies it before install.
            File file = new File(AppApplication.INSTANCE.getExternalCacheDir(),
                    "update_" + update.getVersionCode() + ".apk");
            log("download " + update.getUpdateUrl() + " -> " + file);
            if (callback != null) {
                callback.onDownloadStart();
            }
            new Thread(() -> {
                try {
                    fetch(update.getUpdateUrl(), file, callback);
                } catch (Throwable t) {
                    log("download failed " + t);
                    main.post(() -> {
                        if (callback != null) {
                            callback.onDownloadError(t);
                        }
                    });
                    return;
                }
                main.post(() -> {
                    if (callback != null) {
                        callback.onDownloadComplete(file);
                    }
                    if (updateStrategy.isAutoInstall()) {
                        install(file);
                    } else {
                        installNotifier.setBuilder(this);
                        installNotifier.setUpdate(update);
                        installNotifier.setFile(file);
                        show(installNotifier.create(currentActivity()));
                    }
                });
            }).start();
        });
    }

    /** Hands the apk to the package installer. */
    public void install(File file) {
        try {
            // This stub hands the installer a plain file Uri on every Android version. The
            // library's default install strategy passes a content Uri from its own FileProvider on
            // Android 7 and later.
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppApplication.INSTANCE.startActivity(intent);
        } catch (Exception e) {
            log("install failed " + e);
        }
    }

    private void fetch(String url, File file, DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = conn.getContentLengthLong();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long current = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    long done = current;
                    if (callback != null) {
                        main.post(() -> callback.onDownloadProgress(done, total));
                    }
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private static Activity currentActivity() {
        return AppApplication.INSTANCE.currentActivity();
    }

    private static void show(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            main.post(task);
        }
    }

    private static void log(String message) {
        if (UpdateConfig.logEnable) {
            Log.d(TAG, message);
        }
    }
}
