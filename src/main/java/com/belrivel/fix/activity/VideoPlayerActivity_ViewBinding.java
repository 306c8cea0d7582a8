/*
 * Binds and releases the video player view of VideoPlayerActivity: the constructor looks up the
 * detail_player view as a MyVideoPlayer and stores it in the activity's videoPlayer field, and
 * unbind clears that field again, which works only once per binding.
 */
package com.belrivel.fix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.view.MyVideoPlayer;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Without an explicit root, the lookup searches the whole window from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'videoPlayer'", MyVideoPlayer.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.videoPlayer = null;
    }
}
