// Stands in for PhotoView 2.x (com.github.chrisbanes.photoview) PhotoView: an ImageView that
// reports one-finger flings to its OnSingleFlingListener. The stand-in does not zoom.
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A GestureDetector sees each touch first and claims every gesture in onDown, so flings reach it;
 * only one-finger flings go to the listener.
 */
public class PhotoView extends AppCompatImageView {
    private final GestureDetector gestureDetector;
    private OnSingleFlingListener onSingleFlingListener;

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (onSingleFlingListener == null || e2.getPointerCount() > 1 || (e1 != null && e1.getPointerCount() > 1)) {
                    return false;
                }
                return onSingleFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnSingleFlingListener(OnSingleFlingListener onSingleFlingListener) {
        this.onSingleFlingListener = onSingleFlingListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
