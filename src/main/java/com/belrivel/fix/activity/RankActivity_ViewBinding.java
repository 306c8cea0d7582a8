/*
 * Binds RankActivity's three tab TextViews, its ViewPager2 and its topbar into the activity's
 * fields. Clicks on each tab go to onViewClicked with the clicked view, so the activity tells the
 * tabs apart by that view. The three click views are also kept here, so unbind can remove their
 * listeners after the activity's fields are cleared. Unbinding twice throws.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds RankActivity's views and routes the three tabs to onViewClicked.
 */
public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  /**
   * Each holds the same view as the matching target field, which unbind nulls before it reaches
   * these.
   */
  private View tabAllClickView;
  private View tabReportClickView;
  private View tabFixClickView;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onViewClicked'");
    target.tabAll = Utils.castView(view, R.id.tab_all, "field 'tabAll'", TextView.class);
    tabAllClickView = view;
    // Debounced, so a rapid second tap is ignored instead of switching tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    // viewPgaer is spelled the same in RankActivity and in the layout id; both must match for the
    // lookup to succeed.
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // Once target has been nulled, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabAll = null;
    target.tabReport = null;
    target.tabFix = null;
    target.viewPgaer = null;
    target.topbar = null;

    // Listeners are removed through the kept views, because the target's fields were nulled just
    // above.
    tabAllClickView.setOnClickListener(null);
    tabAllClickView = null;
    tabReportClickView.setOnClickListener(null);
    tabReportClickView = null;
    tabFixClickView.setOnClickListener(null);
    tabFixClickView = null;
  }
}
