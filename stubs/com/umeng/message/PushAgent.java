// Stands in for Umeng push's com.umeng.message.PushAgent without Umeng's servers: register hands
// back a device token made on this device, the aliases are kept here, the click handler is held.
// Callbacks arrive later on the main thread, as the SDK's do.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        main.post(() -> callback.onSuccess(deviceToken));
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        synchronized (aliases) {
            aliases.put(type, alias);
        }
        main.post(() -> callback.onMessage(true, "alias set"));
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean removed;
        synchronized (aliases) {
            removed = aliases.remove(type, alias);
        }
        main.post(() -> callback.onMessage(removed, removed ? "alias deleted" : "alias not set"));
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }
}
