/*
 * Connects ViewPicActivity's top bar, picture pager and position label fields to their views, each
 * looked up by id and checked against its expected class, and disconnects them in unbind. A
 * binding can be unbound only once, because unbind drops its target before clearing the fields.
 */
package com.belrivel.fix.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ViewPicActivity_ViewBinding implements Unbinder {
    private ViewPicActivity target;

    public ViewPicActivity_ViewBinding(ViewPicActivity target) {
        // Without an explicit root, views are searched for from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ViewPicActivity_ViewBinding(ViewPicActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ViewPager2.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", QMUIRoundButton.class);
    }

    @Override
    public void unbind() {
        ViewPicActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.pic = null;
        target.tvPosition = null;
    }
}
