// Stands in for the Umeng common SDK's com.umeng.commonsdk.UMConfigure. The served SDK connects to
// Umeng's public servers at start; here initialising does no network work.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
