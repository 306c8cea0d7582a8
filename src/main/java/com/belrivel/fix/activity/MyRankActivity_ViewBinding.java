/*
 * Fills MyRankActivity's view fields with views found by id under a source view, and sends clicks
 * from the three tabs and the submit button to onViewClicked. The constructor does every lookup
 * and attaches every listener in one pass. unbind reverses this: it nulls the activity's fields
 * and removes the listeners. The clickable views are also kept in this object's own fields, so
 * unbind can still reach them after the activity's fields have been nulled.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyRankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; this also acts as the flag that makes a second unbind fail.
   */
  private MyRankActivity target;

  private View tabAllClickView;
  private View tabReportClickView;
  private View tabFixClickView;
  private View btSubmitClickView;

  @UiThread
  public MyRankActivity_ViewBinding(MyRankActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRankActivity_ViewBinding(final MyRankActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has a different type; the quoted text
    // names the field in that failure message.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    // Found as a plain View first and cast afterwards, because the same view also needs a click
    // listener attached.
    view = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onViewClicked'");
    target.tabAll = Utils.castView(view, R.id.tab_all, "field 'tabAll'", TextView.class);
    tabAllClickView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_report, "field 'tabReport' and method 'onViewClicked'");
    target.tabReport = Utils.castView(view, R.id.tab_report, "field 'tabReport'", TextView.class);
    tabReportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_fix, "field 'tabFix' and method 'onViewClicked'");
    target.tabFix = Utils.castView(view, R.id.tab_fix, "field 'tabFix'", TextView.class);
    tabFixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRankActivity target = this.target;
    // After the first unbind, target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tabAll = null;
    target.tabReport = null;
    target.tabFix = null;
    target.appbarlayout = null;
    target.viewPgaer = null;
    target.topbar = null;
    target.btSubmit = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable.
    tabAllClickView.setOnClickListener(null);
    tabAllClickView = null;
    tabReportClickView.setOnClickListener(null);
    tabReportClickView = null;
    tabFixClickView.setOnClickListener(null);
    tabFixClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
