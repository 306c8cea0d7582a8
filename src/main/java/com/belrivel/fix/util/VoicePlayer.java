/*
 * Plays voice clips through one shared MediaPlayer obtained from getInstance. play stops any
 * playing clip, loads the file synchronously, starts it and sets a Timer that reports remaining
 * time as "mm:ss" every 500 ms. stop cancels the timer, resets the player and calls the completion
 * listener stored by play. stop and each timer tick lock the same instance.
 */
package com.belrivel.fix.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VoicePlayer {

    private static final String TAG = "ConcurrentMediaPlayer";

    private static VoicePlayer instance;

    private MediaPlayer mediaPlayer;

    private AudioManager audioManager;

    private Timer timer;

    private String playingId;

    SoundProgressUpdate soundProgressUpdate;

    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    // Only the first caller's context is used, and later calls return this
                    // instance whatever context they pass.
                    instance = new VoicePlayer(context);
                }
            }
        }
        return instance;
    }

    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public String getCurrentPlayingId() {
        return playingId;
    }

    /**
     * 播放音频
     *
     * @param filePath
     * @param soundProgressUpdate
     * @param onCompletionListener
     */
    public void play(String filePath, final SoundProgressUpdate soundProgressUpdate, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mediaPlayer.isPlaying()) {
            stop(); // 停止当前音频
        }
        this.onCompletionListener = onCompletionListener;

        try {
            // setSpeaker comes before setDataSource and prepare, since the stream type has to be
            // set before the player is prepared.
            setSpeaker();
            mediaPlayer.setDataSource(filePath);
            // prepare blocks until ready, so start is called directly and the prepared listener
            // does nothing.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Natural end calls stop, which runs the caller's listener, and the listener
                    // is then cleared so a later stop does not call it again.
                    stop();
                    playingId = null;
                    VoicePlayer.this.onCompletionListener = null;
                }
            });
            mediaPlayer.start();
            // A new Timer is needed each time because stop cancels the old one, and a cancelled
            // Timer cannot schedule tasks.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The first tick runs at once, and then every 500 ms on the Timer thread, not
                    // the main thread.
                    SimpleDateFormat time = new SimpleDateFormat("mm:ss", Locale.CHINA);
                    // Locked against stop(), so a clip that stopped meanwhile reports nothing.
                    synchronized (VoicePlayer.this) {
                        if (mediaPlayer.isPlaying())
                            soundProgressUpdate.update(time.format(getPlayer().getDuration()-getPlayer().getCurrentPosition()));
                    }
                }
            }, 0, 500);

        } catch (IOException e) {
            e.printStackTrace();
            // The clip can't be played: the player goes back to idle for the next clip, and the
            // caller's completion listener runs once play has returned, as after a clip ends.
            mediaPlayer.reset();
            MediaPlayer.OnCompletionListener listener = this.onCompletionListener;
            this.onCompletionListener = null;
            if (listener != null)
                new Handler(Looper.getMainLooper()).post(() -> listener.onCompletion(mediaPlayer));
        }
    }



    /**
     * 停止播放音频
     */
    public synchronized void stop() {
        // The constructor creates a timer, so stop can run before any play.
        timer.cancel();
        mediaPlayer.stop();
        mediaPlayer.reset();
        if (onCompletionListener != null)
            onCompletionListener.onCompletion(mediaPlayer);
    }

    /**
     * Set by play, read by stop, and cleared on natural completion or a load error.
     */
    private MediaPlayer.OnCompletionListener onCompletionListener;
    /**
     * Receives remaining time on the Timer's background thread, so receivers touching views must
     * switch threads.
     */
    public interface SoundProgressUpdate{
        void update(String progress);
    }

    private VoicePlayer(Context context) {
        // Only the AudioManager is kept, not the context passed in.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
        timer = new Timer();
    }

    private void setSpeaker() {
        // Normal mode, so the clip plays through the music stream rather than in call mode.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }
}
