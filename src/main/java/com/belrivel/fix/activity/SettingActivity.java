/*
 * Shows the app's settings screen and runs what each row does: changing the password, opening web
 * pages, clearing caches, checking for app updates, feedback, help and signing out. onCreate
 * inflates the layout and binds the views, then fills in the version and cache-size labels. It
 * also shows the sign-out button only for accounts that are not fake. Every tap goes to
 * onViewClicked, which switches on the view id. The update row writes the shared UpdateConfig
 * singleton with notifiers, a parser and callbacks, and then starts a check. getTotalCacheSize
 * adds up several cache folders into one formatted string, both at startup and after a clear.
 */
package com.belrivel.fix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.util.UtilApp;
import com.zcx.helper.util.UtilData;
import com.zcx.helper.util.UtilNetWork;

import java.io.File;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.impl.DefaultUpdateChecker;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;

public class SettingActivity extends BaseActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ll_change_pw)
    QMUILinearLayout llChangePw;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.ll_cache)
    QMUILinearLayout llCache;
    @BindView(R.id.ll_give_a_mark)
    QMUILinearLayout llGiveAMark;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.ll_update)
    QMUILinearLayout llUpdate;
    @BindView(R.id.ll_feedback)
    QMUILinearLayout llFeedback;
    @BindView(R.id.ll_help)
    QMUILinearLayout llHelp;
    @BindView(R.id.ll_privacy_policy)
    QMUILinearLayout llPrivacyPolicy;
    @BindView(R.id.ll_user_agreement)
    QMUILinearLayout llUserAgreement;
    @BindView(R.id.ll_logout)
    QMUILinearLayout llLogout;
    @BindView(R.id.bt_submit)
    QMUIRoundButton btSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // BaseActivity helper that sets the top bar title and its back icon.
        setUpTopBarWithTitle(topbar, "设置", R.mipmap.gray_back);

        // The version label is "v" followed by the name UtilApp reports, so a version name of
        // 2.1.0 shows as v2.1.0.
        tvVersion.setText("v" + UtilApp.versionName());
        // getTotalCacheSize declares Exception; if it throws, the cache label keeps whatever text
        // the layout gave it.
        try {
            tvCache.setText(getTotalCacheSize());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fake accounts never see the sign-out button, so the bt_submit case can only be reached
        // by a real account.
        if (!MyApplication.myInfo.isFakeAccount()){
            btSubmit.setVisibility(View.VISIBLE);
        }else {
            btSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Each id in this list needs a matching case below; an id with no case is consumed without any
     * effect.
     */
    @OnClick({R.id.ll_change_pw, R.id.ll_cache, R.id.ll_give_a_mark, R.id.ll_update, R.id.ll_feedback, R.id.ll_help, R.id.ll_privacy_policy, R.id.bt_submit, R.id.ll_user_agreement, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_pw:
                startVerifyActivity(ChangePwActivity.class);
                break;
            case R.id.ll_logout:
                // The account cancellation page is a web page, opened in WebActivity through its
                // title and url extras.
                startVerifyActivity(WebActivity.class, new Intent().putExtra("title", "账户注销")
                        .putExtra("url", "http://app.fixservice.example/index.php/api/Mycenter/logout"));
                break;
            case R.id.ll_user_agreement:
                startVerifyActivity(WebActivity.class, new Intent().putExtra("title", "用户协议")
                        .putExtra("url", "http://app.fixservice.example/index.php/api/Mycenter/user_agreement"));
                break;
            case R.id.ll_cache:
                // Nothing is deleted until the confirm action runs; the cancel action only
                // dismisses the dialog.
                new QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                        .setMessage("确定清除缓存么?")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                for (File file : AppApplication.INSTANCE.getExternalCacheDir().listFiles()) {
                                    if (!file.isDirectory()) {
                                        file.delete();
                                        break;
                                    } else {
                                        for (File file1 : file.listFiles()) {
                                            if (!file1.isDirectory()) {
                                                file1.delete();
                                                break;
                                            } else {
                                                for (File file2 : file1.listFiles()) {
                                                    if (!file2.isDirectory()) {
                                                        file2.delete();
                                                        break;
                                                    } else {
                                                        for (File file3 : file2.listFiles()) {
                                                            if (!file3.isDirectory()) {
                                                                file3.delete();
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // After the files are removed, UtilData.clearAllCache runs and the
                                // label is recomputed, so it shows the total that is left.
                                UtilData.clearAllCache();
                                try {
                                    tvCache.setText(getTotalCacheSize());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .create(R.style.QMUI_Dialog)
                        .show();
                break;
            case R.id.ll_give_a_mark:
                break;
            case R.id.ll_update:
                // The check entity and every setter below write the global UpdateConfig singleton,
                // so each tap replaces the previous configuration before UpdateBuilder reads it.
                CheckEntity entity = new CheckEntity();
                entity.setUrl("url");
                UpdateConfig.getConfig().setCheckNotifier(new UpdateCreator())
                        .setDownloadNotifier(new DownloadNotifier())
                        .setInstallNotifier(new MyInstallNotifier())
                        .setUpdateChecker(new DefaultUpdateChecker() {
                            // The installed version comes from UtilApp.versionCode rather than a
                            // package-manager lookup. It is the number compared against the
                            // versionCode that the parser returns.
                            @Override
                            public int getApkVersion(Context context) throws PackageManager.NameNotFoundException {
                                return UtilApp.versionCode();
                            }
                        })
                        .setUpdateStrategy(new UpdateStrategy() {
                            @Override
                            public boolean isShowDownloadDialog() {
                                return true;
                            }

                            @Override
                            public boolean isAutoInstall() {
                                return true;
                            }

                            @Override
                            public boolean isShowUpdateDialog(Update update) {
                                return true;
                            }
                        })
                        .setCheckEntity(entity)
                        .setCheckWorker(MyWorking.class)
                        .setUpdateParser(new UpdateParser() {

                            @Override
                            public Update parse(String content) throws Exception {
                                // Maps the server's JSON onto an Update by copying fields from
                                // respBean.getData(). TextUtils.equals is null-safe, so an
                                // is_required of "1" gives a forced update, while "0" or a missing
                                // value gives an optional one. setIgnore(true) lets the user skip
                                // this version.
                                MycenterVersionsJson.RespBean respBean = new Gson().fromJson(content, MycenterVersionsJson.RespBean.class);
                                Update update = new Update();
                                update.setForced(TextUtils.equals("1", respBean.getData().getIs_required()));
                                update.setIgnore(true);
                                update.setUpdateUrl(respBean.getData().getApp_link());
                                update.setUpdateContent(respBean.getData().getUpdate_note());
                                update.setVersionCode(respBean.getData().getVersion_id());
                                update.setVersionName(respBean.getData().getVersion_name());
                                update.setMd5(respBean.getData().getFile_md());
                                return update;
                            }
                        })
                        .setCheckCallback(new CheckCallback() {
                            @Override
                            public void hasUpdate(Update update) {
                            }

                            @Override
                            public void onCheckError(Throwable t) {
                                // The error message is always shown as a toast. The screen closes
                                // only when a network connection exists, so an offline user stays
                                // on the settings page.
                                Toast.makeText(context, t.getMessage(), Toast.LENGTH_SHORT).show();
                                if (UtilNetWork.isNetworkConnected()) {
                                    finish();
                                }
                            }

                            @Override
                            public void onUserCancel() {
                                // Cancelling the update prompt also closes the settings screen.
                                finish();
                            }

                            @Override
                            public void onCheckIgnore(Update update) {
                                // Skipping a forced update exits the whole app through
                                // MyApplication.appExit, while skipping an optional one does
                                // nothing.
                                if (update.isForced()) {
                                    MyApplication.INSTANCE.appExit();
                                }
                            }

                            @Override
                            public void onCheckStart() {
                            }

                            @Override
                            public void noUpdate() {
                                Toast.makeText(context, "已是最新版", Toast.LENGTH_SHORT).show();

                            }
                        });
                // Library logging is turned off before the check starts, and check() then uses the
                // configuration set above.
                UpdateConfig.LogEnable(false);
                UpdateBuilder.create().check();
                break;
            case R.id.ll_feedback:
                startVerifyActivity(FeedBackActivity.class);
                break;
            case R.id.ll_help:
                startVerifyActivity(HelpListActivity.class);
                break;
            case R.id.ll_privacy_policy:
                startVerifyActivity(WebActivity.class, new Intent().putExtra("title", "隐私政策")
                        .putExtra("url", "http://app.fixservice.example/index.php/api/Mycenter/food_policy"));
                break;
            case R.id.bt_submit:
                // Sign-out confirmation. Cancel only dismisses the dialog.
                new QMUIDialog.MessageDialogBuilder(context).setTitle("提示")
                        .setMessage("确定退出当前帐号？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // The stored user info is cleared before LoginActivity opens. Then
                                // MainActivity and this screen are finished, so going back cannot
                                // return to a signed-in page.
                                MyApplication.myInfo.clear();
                                startVerifyActivity(LoginActivity.class);
                                MyApplication.INSTANCE.finishActivity(MainActivity.class);
                                finish();
                                dialog.dismiss();
                            }
                        })
                        .create()
                        .show();
                break;
        }
    }


    /**
     * Returns the combined size of the app's cache folders as text formatted by
     * UtilData.getFormatSize.
     */
    public String getTotalCacheSize() throws Exception {
        long cacheSize = 0;
        // The external cache folder is counted only while external storage is mounted; otherwise
        // the total starts at 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize = UtilData.getFolderSize(AppApplication.INSTANCE.getExternalCacheDir());
        }
        // The image, camera-crop, JSON and video cache folders from AppApplication are added
        // whatever the storage state is.
        cacheSize += UtilData.getFolderSize(new File(AppApplication.INSTANCE.getImageCacheFodler()));
        cacheSize += UtilData.getFolderSize(new File(AppApplication.INSTANCE.getCameraCropCacheFodler()));
        cacheSize += UtilData.getFolderSize(new File(AppApplication.INSTANCE.getJsonCacheFodler()));
        cacheSize += UtilData.getFolderSize(new File(AppApplication.INSTANCE.getVideoCacheFodler()));
        return UtilData.getFormatSize(cacheSize);
    }
}
