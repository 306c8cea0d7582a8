// Stands in for Umeng push's com.umeng.message.UmengNotificationClickHandler: what a notification
// click does, held by PushAgent. No push arrives without Umeng's servers, so the base actions are
// empty. It has no startActivity member: the app's subclass calls its Application's startActivity.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void launchApp(Context context, UMessage msg) {
    }

    public void openUrl(Context context, UMessage msg) {
    }

    public void openActivity(Context context, UMessage msg) {
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
