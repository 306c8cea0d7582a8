// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) video.StandardGSYVideoPlayer: a player view
// that inflates getLayoutId() (ids looked up by name: surface_container, thumb, start, loading,
// title, back, fullscreen, progress, current, total, layout_top, layout_bottom, bottom_progressbar,
// lock_screen) and plays the URL with android.widget.VideoView in surface_container. The start
// button plays and pauses, the seek bar seeks, the cover stays until the video is ready, and the
// top and bottom bars hide after the dismiss time and come back on a tap. The stand-in has no
// separate full-screen window, no swipe gestures and no mobile-data tip, so the settings for those
// are accepted and not applied.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.util.Locale;

/**
 * Plays a URL through a fresh VideoView that each startPlayLogic adds to surface_container after
 * stopping and removing the previous one; callbacks from a replaced VideoView return early because
 * they compare against the videoView field. mCurrentState, set here only through setState so the
 * start icon follows it, drives clickStart: playing pauses, paused resumes, preparing is ignored,
 * and any other state starts again from zero. A pause while preparing only sets
 * pausedBeforePrepared, so onPrepared enters the pause state and a later onVideoResume starts the
 * view. Once a video is ready, progressTask reposts itself every 1000 ms to move both bars and the
 * time texts; for example, 30000 ms into a 120000 ms video with a bar max of 100 gives progress 25
 * and the texts 00:30 and 02:00. dismissTask hides the bars dismissControlTime ms after the video
 * becomes ready or resumes, after a tap, or after a seek, and only while playing. setUp must come
 * before startPlayLogic for its URL and title to be used.
 */
public abstract class StandardGSYVideoPlayer extends GSYVideoView {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PREPAREING = 1;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    protected View mStartButton;

    private ViewGroup surfaceContainer;
    private ViewGroup thumb;
    private View loading;
    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private SeekBar progressBar;
    private TextView currentTimeTextView;
    private TextView totalTimeTextView;
    private View topContainer;
    private View bottomContainer;
    private ProgressBar bottomProgressBar;

    private VideoView videoView;
    private String url;
    private String title;
    private VideoAllCallBack videoAllCallBack;
    private int dismissControlTime = 2500;
    private boolean pausedBeforePrepared;
    private int pausedPosition;
    private Runnable progressTask;
    private Runnable dismissTask;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        init();
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init();
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        View.inflate(getContext(), getLayoutId(), this);
        surfaceContainer = find("surface_container");
        thumb = find("thumb");
        mStartButton = find("start");
        loading = find("loading");
        titleTextView = find("title");
        backButton = find("back");
        fullscreenButton = find("fullscreen");
        progressBar = find("progress");
        currentTimeTextView = find("current");
        totalTimeTextView = find("total");
        topContainer = find("layout_top");
        bottomContainer = find("layout_bottom");
        bottomProgressBar = find("bottom_progressbar");
        View lockScreen = find("lock_screen");

        // The lock only matters in a full-screen window, which the stand-in does not have. The thin
        // bottom bar shows only while the controls are hidden.
        if (lockScreen != null) lockScreen.setVisibility(GONE);
        if (loading != null) loading.setVisibility(GONE);
        if (bottomProgressBar != null) bottomProgressBar.setVisibility(GONE);

        progressTask = () -> {
            if (videoView == null) return;
            updateProgress();
            postDelayed(progressTask, 1000);
        };
        dismissTask = () -> setControlsShown(false);

        mStartButton.setOnClickListener(v -> clickStart());
        if (thumb != null) thumb.setOnClickListener(v -> clickStart());
        setOnClickListener(v -> {
            setControlsShown(true);
            scheduleDismiss();
        });
        if (progressBar != null) {
            progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    removeCallbacks(dismissTask);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (videoView != null && videoView.getDuration() > 0) {
                        videoView.seekTo((int) ((long) seekBar.getProgress() * videoView.getDuration() / seekBar.getMax()));
                    }
                    scheduleDismiss();
                }
            });
        }
        setState(CURRENT_STATE_NORMAL);
    }

    /** Shows the state on the start button: pause while playing, play otherwise. */
    protected void updateStartImage() {
        // Uses the platform's media play and pause icons, unlike the library, which uses its own
        // drawables and shows a separate icon in the error state.
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /** Sets the video to play and its title; cacheWithPlay is not applied (the video is streamed). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.title = title;
        if (titleTextView != null) titleTextView.setText(title);
        setState(CURRENT_STATE_NORMAL);
        return true;
    }

    /** The cover shown until the video is ready and again when it ends. */
    public void setThumbImageView(View view) {
        if (thumb == null) return;
        thumb.removeAllViews();
        thumb.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    /** The drawable of the thin bar shown while the controls are hidden (null draws none). */
    public void setBottomProgressBarDrawable(Drawable drawable) {
        if (bottomProgressBar != null) bottomProgressBar.setProgressDrawable(drawable);
    }

    public void setBackFromFullScreenListener(View.OnClickListener backFromFullScreenListener) {
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
    }

    /** How long, in ms, the controls stay after the video starts or the player is tapped. */
    public void setDismissControlTime(int dismissControlTime) {
        this.dismissControlTime = dismissControlTime;
    }

    public void setFullHideStatusBar(boolean fullHideStatusBar) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setIsTouchWigetFull(boolean isTouchWigetFull) {
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    /** Starts the video from the beginning. */
    public void startPlayLogic() {
        releaseVideo();
        pausedBeforePrepared = false;
        pausedPosition = 0;
        VideoView view = new VideoView(getContext());
        videoView = view;
        surfaceContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        view.setOnPreparedListener(mp -> {
            if (videoView != view) return;
            if (loading != null) loading.setVisibility(GONE);
            if (thumb != null) thumb.setVisibility(GONE);
            setState(pausedBeforePrepared ? CURRENT_STATE_PAUSE : CURRENT_STATE_PLAYING);
            updateProgress();
            removeCallbacks(progressTask);
            post(progressTask);
            setControlsShown(true);
            scheduleDismiss();
            if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
        });
        view.setOnCompletionListener(mp -> {
            if (videoView != view) return;
            setState(CURRENT_STATE_AUTO_COMPLETE);
            updateProgress();
            if (thumb != null) thumb.setVisibility(VISIBLE);
            setControlsShown(true);
            if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, this);
        });
        view.setOnErrorListener((mp, what, extra) -> {
            if (videoView != view) return true;
            if (loading != null) loading.setVisibility(GONE);
            setState(CURRENT_STATE_ERROR);
            setControlsShown(true);
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
            return true;
        });
        view.setVideoURI(Uri.parse(url == null ? "" : url));
        GSYVideoManager.setCurrentVideoView(view);
        if (loading != null) loading.setVisibility(VISIBLE);
        setState(CURRENT_STATE_PREPAREING);
        view.start();
    }

    /** Pauses a playing (or still preparing) video, keeping its position. */
    public void onVideoPause() {
        if (videoView == null) return;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            pausedPosition = videoView.getCurrentPosition();
            videoView.pause();
            setState(CURRENT_STATE_PAUSE);
        } else if (mCurrentState == CURRENT_STATE_PREPAREING) {
            videoView.pause();
            pausedBeforePrepared = true;
        }
    }

    /** Goes on with a paused video from where it stopped. */
    public void onVideoResume() {
        if (videoView == null) return;
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            // The VideoView lets its player go when the activity is hidden; seeking brings the
            // position back when it prepares again.
            videoView.seekTo(pausedPosition);
            videoView.start();
            pausedBeforePrepared = false;
            setState(CURRENT_STATE_PLAYING);
            scheduleDismiss();
        } else if (mCurrentState == CURRENT_STATE_PREPAREING && pausedBeforePrepared) {
            videoView.start();
            pausedBeforePrepared = false;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(progressTask);
        removeCallbacks(dismissTask);
    }

    private void clickStart() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void releaseVideo() {
        removeCallbacks(progressTask);
        if (videoView != null) {
            videoView.stopPlayback();
            surfaceContainer.removeView(videoView);
            videoView = null;
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    private void updateProgress() {
        int duration = videoView.getDuration();
        int position = mCurrentState == CURRENT_STATE_AUTO_COMPLETE ? duration : videoView.getCurrentPosition();
        if (duration <= 0) return;
        if (progressBar != null) progressBar.setProgress((int) ((long) position * progressBar.getMax() / duration));
        if (bottomProgressBar != null) bottomProgressBar.setProgress((int) ((long) position * bottomProgressBar.getMax() / duration));
        if (currentTimeTextView != null) currentTimeTextView.setText(stringForTime(position));
        if (totalTimeTextView != null) totalTimeTextView.setText(stringForTime(duration));
    }

    private void scheduleDismiss() {
        removeCallbacks(dismissTask);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(dismissTask, dismissControlTime);
        }
    }

    private void setControlsShown(boolean shown) {
        int visibility = shown ? VISIBLE : GONE;
        if (topContainer != null) topContainer.setVisibility(visibility);
        if (bottomContainer != null) bottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(shown ? VISIBLE : INVISIBLE);
        if (bottomProgressBar != null) bottomProgressBar.setVisibility(shown ? GONE : VISIBLE);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return (V) findViewById(id);
    }

    private static String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
