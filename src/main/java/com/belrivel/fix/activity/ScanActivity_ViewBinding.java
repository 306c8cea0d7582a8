/*
 * Binds ScanActivity's scanner view, flashlight label and back image from the layout, and sends
 * taps on the label and the image to onViewClicked through debouncing listeners. unbind, allowed
 * once, nulls the three fields and detaches both listeners through the views kept in lightView and
 * backView.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrivel.fix.R;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View lightView;
    private View backView;

    public ScanActivity_ViewBinding(ScanActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set
        // when this runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.zxing = Utils.findRequiredViewAsType(source, R.id.zxing, "field 'zxing'", ZXingView.class);
        view = Utils.findRequiredView(source, R.id.light, "field 'light' and method 'onViewClicked'");
        target.light = Utils.castView(view, R.id.light, "field 'light'", TextView.class);
        lightView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap on light toggles the flashlight once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScanActivity target = this.target;
        // A second unbind finds target null and throws, because the first call already cleared it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zxing = null;
        target.light = null;
        target.back = null;

        // Clearing the listeners releases the anonymous classes that hold the activity.
        lightView.setOnClickListener(null);
        lightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
