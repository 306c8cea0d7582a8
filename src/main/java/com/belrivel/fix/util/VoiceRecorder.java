package com.belrivel.fix.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice clip with MediaRecorder into the external cache dir. While recording, the
 * handler gets one message a second whose what is the elapsed whole seconds.
 */
public class VoiceRecorder {

    private MediaRecorder recorder;
    private Handler handler;
    private boolean isRecording = false;
    private long startTime;
    private int seconds;
    private String voiceFilePath;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) return;
            seconds++;
            handler.sendEmptyMessage(seconds);
            handler.postDelayed(this, 1000);
        }
    };

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    /**
     * Throws when the recorder cannot be prepared or started (e.g. no microphone permission).
     */
    public void startRecording(Context context) throws IOException {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        File file = new File(context.getExternalCacheDir(), "voice/" + System.currentTimeMillis() + ".amr");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        voiceFilePath = file.getAbsolutePath();

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(voiceFilePath);
        recorder.prepare();
        recorder.start();
        isRecording = true;
        startTime = SystemClock.elapsedRealtime();
        seconds = 0;
        if (handler != null) {
            handler.postDelayed(tick, 1000);
        }
    }

    /**
     * Stops and keeps the clip. Returns its length in whole seconds; 0 (clip deleted) when shorter
     * than a second; -1 (clip deleted) when the recorder captured nothing, as happens when the
     * microphone is not permitted.
     */
    public int stopRecording() {
        if (recorder == null) return 0;
        isRecording = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        int length = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when no audio data was received.
            length = -1;
        }
        recorder.release();
        recorder = null;
        if (length <= 0) {
            new File(voiceFilePath).delete();
        }
        return length;
    }

    /**
     * Stops without keeping anything and deletes the file.
     */
    public void discardRecording() {
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
        if (recorder != null) {
            try {
                if (isRecording) recorder.stop();
            } catch (RuntimeException e) {
            }
            recorder.release();
            recorder = null;
        }
        isRecording = false;
        if (voiceFilePath != null) {
            new File(voiceFilePath).delete();
        }
    }
}
