// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) GSYVideoManager: keeps the one video that
// plays, so that a new one stops the old and releaseAllVideos stops it.
package com.shuyu.gsyvideoplayer;

import android.widget.VideoView;

public class GSYVideoManager {
    private static VideoView current;

    /** Called by a player when it starts a video; stops the one playing before, if another. */
    public static void setCurrentVideoView(VideoView videoView) {
        if (current != null && current != videoView) {
            current.stopPlayback();
        }
        current = videoView;
    }

    public static void releaseAllVideos() {
        if (current != null) {
            current.stopPlayback();
            current = null;
        }
    }
}
