/*
 * Customises the standard GSY video player with its own layout and play/pause icons; the
 * constructors only pass their arguments to the base class.
 */
package com.belrivel.fix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.belrivel.fix.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class MyVideoPlayer extends StandardGSYVideoPlayer {

    public MyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the pause icon only in the playing state, and the play icon in error and every other
     * state; nothing changes when the start button is not an ImageView.
     */
    @Override
    protected void updateStartImage() {
        if(mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            if(mCurrentState == GSYVideoView.CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if(mCurrentState == GSYVideoView.CURRENT_STATE_ERROR){
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }

    /**
     * Supplies the layout the base player inflates in place of its default one.
     */
    @Override
    public int getLayoutId() {
        return R.layout.video_layout_normal;
    }

}
