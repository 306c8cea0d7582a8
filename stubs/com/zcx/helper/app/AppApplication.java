// Stand-in for com.zcx.helper.app.AppApplication (zcx helper library): application base with an
// activity stack, the app's storage root and a registry of app callbacks.
package com.zcx.helper.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppApplication extends Application {

    public static AppApplication INSTANCE;

    private final List<Activity> activities = new ArrayList<>();
    private final Map<Class<?>, AppCallBack> appCallBacks = new HashMap<>();
    private File root;

    public interface OnAppRootCallBack {
        void onSuccess();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;
        AppInit init = getClass().getAnnotation(AppInit.class);
        root = new File(Environment.getExternalStorageDirectory(), init != null ? init.name() : getPackageName());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) activity.finish();
        }
    }

    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public void initAppRoot(Activity activity, final OnAppRootCallBack callBack, int delayMillis) {
        root.mkdirs();
        new File(getImageCacheFodler()).mkdirs();
        new File(getCameraCropCacheFodler()).mkdirs();
        new File(getJsonCacheFodler()).mkdirs();
        new File(getVideoCacheFodler()).mkdirs();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess();
            }
        }, delayMillis);
    }

    public String getImageCacheFodler() {
        return new File(root, "image").getAbsolutePath();
    }

    public String getCameraCropCacheFodler() {
        return new File(root, "cameraCrop").getAbsolutePath();
    }

    public String getJsonCacheFodler() {
        return new File(root, "json").getAbsolutePath();
    }

    public String getVideoCacheFodler() {
        return new File(root, "video").getAbsolutePath();
    }

    public void addAppCallBack(Class<?> key, AppCallBack appCallBack) {
        appCallBacks.put(key, appCallBack);
    }

    public void removeAppCallBack(Class<?> key) {
        appCallBacks.remove(key);
    }

    public AppCallBack getAppCallBack(Class<?> key) {
        return appCallBacks.get(key);
    }
}
