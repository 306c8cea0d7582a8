// Stands in for Umeng's Huawei push channel org.android.agoo.huawei.HuaWeiRegister. Vendor push
// channels are outside services: registering does nothing.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
