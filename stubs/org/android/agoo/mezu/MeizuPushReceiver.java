// Stands in for Umeng's Meizu push channel receiver org.android.agoo.mezu.MeizuPushReceiver. Vendor
// push channels are outside services: nothing arrives, so receiving does nothing.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {

    public MeizuPushReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
