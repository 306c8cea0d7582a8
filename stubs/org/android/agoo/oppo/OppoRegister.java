// Stands in for Umeng's OPPO push channel org.android.agoo.oppo.OppoRegister. Vendor push channels
// are outside services: registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
