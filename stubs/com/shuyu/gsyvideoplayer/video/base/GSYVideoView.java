// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) video.base.GSYVideoView: the base of the
// player views, with the playing states and the layout a player inflates.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYVideoView extends FrameLayout {
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;

    public GSYVideoView(Context context) {
        super(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player's layout, inflated into the view when it is made. */
    public abstract int getLayoutId();
}
