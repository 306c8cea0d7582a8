// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) utils.OrientationUtils: turns the
// activity between portrait and landscape when the full-screen button is pressed. The stand-in
// does not follow the device's sensor, so there is no listener to release beyond the activity.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class OrientationUtils {
    private Activity activity;
    // ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) or SCREEN_ORIENTATION_PORTRAIT (1).
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    /** The player's layout follows the activity's, so the stand-in needs only the activity. */
    public OrientationUtils(Activity activity, GSYVideoView gsyVideoPlayer) {
        this.activity = activity;
    }

    /** Portrait turns to landscape, landscape back to portrait. */
    public void resolveByClick() {
        if (activity == null) {
            return;
        }
        screenType = screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        activity.setRequestedOrientation(screenType);
    }

    /** 0 while landscape, 1 while portrait. */
    public int getScreenType() {
        return screenType;
    }

    public void releaseListener() {
        activity = null;
    }
}
