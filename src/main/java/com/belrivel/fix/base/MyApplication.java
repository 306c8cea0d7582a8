/*
 * Application entry point that creates three preference stores, sets how the HTTP helper shows its
 * loading dialog, and initialises QbSdk, analytics and push. Once push registration succeeds, any
 * stored user id is set as the alias. Tapping a notification with a custom action opens
 * MainActivity with three extras taken from the message. MultiDex is installed in
 * attachBaseContext, before onCreate runs.
 */
package com.belrivel.fix.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.belrivel.fix.MainActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppInit;
import com.zcx.helper.http.Http;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

@AppInit(log = false, name = "exiu")
public class MyApplication extends AppApplication {
    /**
     * Three stores, each created with its own name; myInfo is the one the push callback reads the
     * uid from.
     */
    public static BasePreference myInfo;
    public static BasePreference logInfo;
    public static BasePreference policyInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created before push registration below, whose callback reads myInfo.
        myInfo = new BasePreference("exiu");
        logInfo = new BasePreference("login");
        policyInfo = new BasePreference("policy");
        // create builds a loading-icon tip dialog for the given context; show and dismiss simply
        // display and close whichever dialog is passed back.
        Http.getInstance().setOnStartEndCreateDialog(new Http.OnStartEndCreateDialog() {
            @Override
            public void show(Dialog dialog) throws Exception {
                dialog.show();
            }

            @Override
            public void dismiss(Dialog dialog) throws Exception {
                dialog.dismiss();
            }

            @Override
            public Dialog create(Context context) throws Exception {
                return new QMUITipDialog.Builder(context)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .create(false);
            }
        });
        QbSdk.initX5Environment(INSTANCE,null);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", 1, "YOUR_UMENG_MESSAGE_SECRET");
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            // The token itself is not kept. Only a uid already stored, from an earlier login, is
            // set as the alias here; a new login sets it through BasePreference.saveLoginInfo.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                if (!TextUtils.isEmpty(myInfo.getUid())) {
                    //注册成功才能设置别名
                    PushAgent.getInstance(INSTANCE).setAlias(myInfo.getUid(), "uid", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean b, String s) {
                        }
                    });
                }
            }

            // Registration failures are ignored, so no alias is set in that run.
            @Override
            public void onFailure(String s, String s1) {
            }
        });

        //华为、小米、oppo渠道初始化
        HuaWeiRegister.register(this);
        MiPushRegistar.register(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //设置通知点击处理方式
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Any of the three extras missing from the message stays an empty string, and all
                // other keys are ignored.
                String type = "";
                String otype = "";
                String oid = "";
                for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    if (TextUtils.equals("type", key)) {
                        type = value;
                    } else if (TextUtils.equals("otype", key)) {
                        otype = value;
                    }else if (TextUtils.equals("oid", key)) {
                        oid = value;
                    }
                }
                Intent i = new Intent(AppApplication.INSTANCE, MainActivity.class);
                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("type", type);
                i.putExtra("otype", otype);
                i.putExtra("oid", oid);
                startActivity(i);
            }
        });
    }

    public static final String TAG = "UMENG";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext and before onCreate, so classes from secondary dex
        // files can load by the time onCreate runs.
        MultiDex.install(this);
    }
}
