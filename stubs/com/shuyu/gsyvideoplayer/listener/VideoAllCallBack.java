// Stands in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) listener.VideoAllCallBack: told when the
// video is ready, ends, or fails. The objects are the title and the player.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
