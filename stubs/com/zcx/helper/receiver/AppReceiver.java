// Stand-in for com.zcx.helper.receiver.AppReceiver (zcx helper library): a broadcast receiver that
// names its own action (its class name).
package com.zcx.helper.receiver;

import android.content.BroadcastReceiver;

public abstract class AppReceiver extends BroadcastReceiver {

    public String createAction() {
        return getClass().getName();
    }
}
