/*
 * Runs the startup gate: it obtains the storage permissions, initializes the application root
 * once, then checks for a newer app version and either opens MainActivity or closes. Control
 * passes from onCreate to requireSomePermission. The permission result comes back through
 * EasyPermissions, either to onPermissionsDenied or into requireSomePermission again. A successful
 * initAppRoot callback calls checkUpdate, and the update library's callbacks then choose between
 * into() and finish(). The shared isPass flag stops initialization from starting twice when more
 * than one of these paths succeeds. The screen is kept on only while the activity is resumed.
 */
package com.belrivel.fix.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.belrivel.fix.MainActivity;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.base.MyApplication;
import com.belrivel.fix.conn.MycenterVersionsJson;
import com.belrivel.fix.util.DownloadNotifier;
import com.belrivel.fix.util.MyWorking;
import com.belrivel.fix.util.UpdateCreator;
import com.belrivel.fix.view.MyInstallNotifier;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.util.UtilApp;
import com.zcx.helper.util.UtilNetWork;

import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.impl.DefaultUpdateChecker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功 能：欢迎页
 */
public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{

    /**
     * Set once initAppRoot has been requested. Both requireSomePermission and onPermissionsDenied
     * test it, so the init-and-check sequence starts at most once per activity.
     */
    boolean isPass = false;
    private static final int REQUEST_CODE_PERMISSIONS = 123;
    /**
     * Both storage permissions are needed, so hasPermissions is false if either one is missing.
     */
    private String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 应用已在运行、仅被带回前台时直接关闭欢迎页
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        setContentView(R.layout.activity_welcome);
        QMUIStatusBarHelper.translucent(this, Color.WHITE);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        requireSomePermission();
    }

    /**
     * EasyPermissions calls this method again once every permission requested under
     * REQUEST_CODE_PERMISSIONS is granted, so the same method both starts the request and
     * continues after approval.
     */
    @AfterPermissionGranted(REQUEST_CODE_PERMISSIONS)
    private void requireSomePermission() {
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // The result arrives in onRequestPermissionsResult below, which has to forward it to
            // EasyPermissions.
            ActivityCompat.requestPermissions(this, perms, REQUEST_CODE_PERMISSIONS);
        } else {
            if (!isPass){
                isPass = true;
                // The update check starts only after the app root initializes successfully.
                MyApplication.INSTANCE.initAppRoot(WelcomeActivity.this, new AppApplication.OnAppRootCallBack() {
                    @Override
                    public void onSuccess() {
                        checkUpdate();
                    }
                },1000);
            }
        }
    }

    /**
     * Fills in the shared UpdateConfig and then starts a single check. The CheckCallback below
     * sends each outcome other than hasUpdate and onCheckStart to into() or finish().
     */
    private void checkUpdate(){
        //检查更新的请求地址
        CheckEntity checkEntity = new CheckEntity();
        checkEntity.setUrl("url");

        UpdateConfig.getConfig()
                //更新提示处理
                .setCheckNotifier(new UpdateCreator())
                //下载中处理
                .setDownloadNotifier(new DownloadNotifier())
                //安装处理
                .setInstallNotifier(new MyInstallNotifier())
                //自定义获取当前版本号
                .setUpdateChecker(new DefaultUpdateChecker(){
                    @Override
                    public int getApkVersion(Context context) throws PackageManager.NameNotFoundException {
                        return UtilApp.versionCode();
                    }
                })
                //策略类
                .setUpdateStrategy(new UpdateStrategy() {
                    @Override
                    public boolean isAutoInstall() {
                        return true;
                    }

                    @Override
                    public boolean isShowDownloadDialog() {
                        return true;
                    }

                    @Override
                    public boolean isShowUpdateDialog(Update update) {
                        return true;
                    }
                })
                .setCheckEntity(checkEntity)
                .setCheckWorker(MyWorking.class)
                .setUpdateParser(new UpdateParser() {
                    @Override
                    public Update parse(String s) throws Exception {
                        MycenterVersionsJson.RespBean respBean = new Gson().fromJson(s,MycenterVersionsJson.RespBean.class);
                        Update update = new Update();
                        update.setForced(TextUtils.equals("1",respBean.getData().getIs_required()));
                        update.setIgnore(true);
                        update.setUpdateUrl(respBean.getData().getApp_link());
                        update.setUpdateContent(respBean.getData().getUpdate_note());
                        update.setVersionCode(respBean.getData().getVersion_id());
                        update.setVersionName(respBean.getData().getVersion_name());
                        update.setMd5(respBean.getData().getFile_md());
                        return update;
                    }
                })
                .setCheckCallback(new CheckCallback(){

                    @Override
                    public void hasUpdate(Update update) {


                    }

                    @Override
                    public void noUpdate() {
                        into();

                    }

                    @Override
                    public void onCheckError(Throwable t) {

                        // A failed check shows the error message first and then branches on
                        // connectivity.
                        Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();

                        // With a network available, the failure closes the welcome screen; when
                        // offline, the user goes on into the app without a completed check.
                        if (UtilNetWork.isNetworkConnected()) {//网络连接
                            finish();
                        } else {
                            into();
                        }
                    }

                    @Override
                    public void onUserCancel() {
                        finish();
                    }

                    @Override
                    public void onCheckIgnore(Update update) {

                        // Ignoring lets the user continue only for an optional update; for a
                        // forced one the activity finishes.
                        if (update.isForced()){
                            finish();
                        }else
                            into();
                    }

                    @Override
                    public void onCheckStart() {


                    }

                });
        UpdateConfig.LogEnable(false);
        UpdateBuilder.create().check();
    }

    /**
     * Opens MainActivity with fromWelcome set to true and finishes, so the welcome screen does not
     * stay behind it.
     */
    private void into() {
        startVerifyActivity(MainActivity.class,new Intent().putExtra("fromWelcome",true));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted, onPermissionsDenied and the
        // @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {}

    @Override
    public void onPermissionsDenied(int requestCode, List<String> deniedPerms) {
        // Rechecks all requested permissions instead of relying on the denied list. If any is
        // still missing, the dialog lets the user close the screen or open this app's settings
        // page.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            new QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("存储权限为程序运行必须的权限\n请前往设置授予存储权限")
                    .addAction("关闭", (dialog, index) -> {
                        finish();
                    })
                    .addAction("设置", (dialog, index) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        // 16061 marks the return from the settings screen for onActivityResult.
                        startActivityForResult(intent, 16061);
                        dialog.dismiss();
                    })
                    .create().show();
        } else {
            // If both permissions are in fact held, this takes the same one-time init-and-check
            // path as requireSomePermission.
            if (!isPass){
                isPass = true;
                MyApplication.INSTANCE.initAppRoot(WelcomeActivity.this,new AppApplication.OnAppRootCallBack() {
                    @Override
                    public void onSuccess() {
                        checkUpdate();
                    }
                },1000);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from settings, the permission check runs again: if granted it goes on to
        // initialization, and if still missing it requests again.
        if (requestCode == 16061) {
            requireSomePermission();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is set only while the activity is in the foreground and is
        // removed again in onPause.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
