/*
 * Shows no layout of its own: it hands off to the system camera and turns the returned content Uri
 * into a file path for the caller. onCreate starts the capture and onActivityResult copies the
 * stream. For its own request code the activity always finishes in onActivityResult, whether or
 * not a file was written.
 */
package com.belrivel.fix.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.belrivel.fix.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the system camera (ACTION_VIDEO_CAPTURE), copies it into the external cache
 * dir and returns RESULT_OK with the local file in the "path" extra. Anything else finishes
 * without a result.
 */
public class RecorderVideoActivity extends BaseActivity {

    /**
     * onActivityResult handles only results carrying this code.
     */
    private static final int REQUEST_VIDEO_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started once; after a recreation the capture is already running.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO_CAPTURE);
            } catch (ActivityNotFoundException e) {
                // With no app to take the capture intent, the user is told and the screen closes
                // at once without a result.
                Toast.makeText(context, "无法打开相机", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_VIDEO_CAPTURE) return;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The name comes from the current time in milliseconds, so two recordings collide only
            // if saved in the same millisecond.
            File file = new File(getExternalCacheDir(), "video/" + System.currentTimeMillis() + ".mp4");
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Both streams close on leaving the try. The copy moves at most 8192 bytes per read
            // until read returns -1.
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The result is set only after the whole copy succeeds. On IOException none is
                // set, so the caller gets RESULT_CANCELED.
                setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
            } catch (IOException e) {
                Toast.makeText(context, "视频保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
