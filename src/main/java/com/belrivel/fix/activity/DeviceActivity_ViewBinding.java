/*
 * Binds DeviceActivity's six views under a root view. The three tabs and the submit button each
 * get a debouncing listener that calls the shared onViewClicked(View), which tells them apart by
 * view id. viewPgaer and topbar are only looked up and get no listener. unbind clears all six
 * fields, removes the four listeners, and throws if it has already run.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  private View tabDeviceView;

  private View tabMaintainView;

  private View tabDocView;

  private View btSubmitView;

  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // The decor view is used as the root, so setContentView must have run first, as DeviceActivity
    // does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceActivity_ViewBinding(final DeviceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with this description if the id is missing from the layout, and
    // castView throws if the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.tab_device, "field 'tabDevice' and method 'onViewClicked'");
    target.tabDevice = Utils.castView(view, R.id.tab_device, "field 'tabDevice'", TextView.class);
    tabDeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so its id selects the case in
        // DeviceActivity.onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_maintain, "field 'tabMaintain' and method 'onViewClicked'");
    target.tabMaintain = Utils.castView(view, R.id.tab_maintain, "field 'tabMaintain'", TextView.class);
    tabMaintainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_doc, "field 'tabDoc' and method 'onViewClicked'");
    target.tabDoc = Utils.castView(view, R.id.tab_doc, "field 'tabDoc'", TextView.class);
    tabDocView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener; the pager changes pages through setCurrentItem calls from the
    // tab handler.
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabDevice = null;
    target.tabMaintain = null;
    target.tabDoc = null;
    target.viewPgaer = null;
    target.topbar = null;
    target.btSubmit = null;

    // The kept view references are what let the listeners be removed after the target's fields are
    // already null.
    tabDeviceView.setOnClickListener(null);
    tabDeviceView = null;
    tabMaintainView.setOnClickListener(null);
    tabMaintainView = null;
    tabDocView.setOnClickListener(null);
    tabDocView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
