// Stand-in for com.zcx.helper.app.AppInterface (zcx helper library): what a zcx fragment offers.
package com.zcx.helper.app;

import android.content.Intent;

import com.zcx.helper.permission.PermissionsResultAction;
import com.zcx.helper.receiver.AppReceiver;

public interface AppInterface {

    AppApplication getAppApplication() throws Exception;

    void setAppCycle(AppCycle appCycle);

    void permission(String[] permissions, PermissionsResultAction action);

    void addReceiver(AppReceiver appReceiver);

    void removeReceiver(Class<? extends AppReceiver> cls);

    void setAppCallBack(AppCallBack appCallBack);

    AppCallBack getAppCallBack(Class<?> cls) throws Exception;

    void delayed(long time, OnDelayedEnd onDelayedEnd);

    void startVerifyActivity(Class<?> cls);

    void startVerifyActivity(Class<?> cls, Intent intent);

    interface OnDelayedEnd {
        void onEnd();
    }
}
