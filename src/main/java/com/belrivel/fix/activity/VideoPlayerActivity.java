/*
 * Plays one video, given by the url extra, in a full-screen player. A cover image is loaded from a
 * snapshot of the same URL, and the fullscreen button is changed so it rotates the screen instead.
 * Rotation is tracked by OrientationUtils, and its screen type decides which system-bar flags
 * apply and what the back button does. The activity's lifecycle pauses and resumes playback.
 * onDestroy releases every player and the orientation listener.
 */
package com.belrivel.fix.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseActivity;
import com.belrivel.fix.view.MyVideoPlayer;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public class VideoPlayerActivity extends BaseActivity {


    @BindView(R.id.detail_player)
    MyVideoPlayer videoPlayer;

    OrientationUtils orientationUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);
        String videoUrl = getIntent().getStringExtra("url");
        // The true argument asks the player to cache while it plays. The empty string is the title
        // passed to the player.
        videoPlayer.setUp(videoUrl, true, "");


        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Query parameters ask the video's host for a still frame whose width is the screen width
        // in pixels, and it is used as the cover image until playback starts.
        Glide.with(this).load(videoUrl +
                "?x-oss-process=video/snapshot,t_0,m_fast,w_" + QMUIDisplayHelper.getScreenWidth(this) + ",f_png,ar_auto").into(imageView);
        videoPlayer.setThumbImageView(imageView);
        //增加title
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        //设置返回键
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setImageResource(R.mipmap.gray_back);
        //设置旋转
        orientationUtils = new OrientationUtils(this, videoPlayer);
        //设置全屏按键功能,这是使用的是选择屏幕，而不是全屏
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveByClick toggles between portrait and landscape, so getScreenType already
                // shows the new orientation when it is checked next.
                orientationUtils.resolveByClick();
                if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // From Lollipop on, the navigation and status bars are hidden in sticky
                        // immersive mode and laid out so that showing them does not resize the
                        // player. Jelly Bean to KitKat hide only the status bar.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            //此bar显示时不会改变屏幕大小
                            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
                            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                        } else {
                            //lower api
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    }
                } else {
                    // In portrait the system bars are shown again.
                    int uiOptions = View.SYSTEM_UI_FLAG_VISIBLE;
                    getWindow().getDecorView().setSystemUiVisibility(uiOptions);
                }
            }
        });
        videoPlayer.setBottomProgressBarDrawable(null);
        videoPlayer.setBackFromFullScreenListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        videoPlayer.setNeedShowWifiTip(false);
        // The player's controls hide after 5000 ms with no touch.
        videoPlayer.setDismissControlTime(5000);
        videoPlayer.setFullHideStatusBar(true);
        // Swipe gestures on the player are turned off in normal and full-screen modes.
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setIsTouchWigetFull(false);

        // Playback starts right away, once every player setting above is in place.
        videoPlayer.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses and resumes with the activity, so playback stops while the screen is
        // not visible.
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        // In landscape, the first back press performs the fullscreen-button click, which rotates
        // to portrait and restores the system bars. Only a back press in portrait leaves the
        // screen.
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            videoPlayer.getFullscreenButton().performClick();
            return;
        }

        //释放所有
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }


}
