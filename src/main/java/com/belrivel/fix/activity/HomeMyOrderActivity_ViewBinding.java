/*
 * Binds HomeMyOrderActivity's four tab labels, their count badges, the pager and the top bar into
 * the activity's fields. It also attaches a click listener to each tab that calls the activity's
 * onViewClicked. The constructor stores the four clickable views so unbind can later detach their
 * listeners after nulling the activity's fields. The activity must have set its content view
 * before binding, since every lookup is required and a missing id throws.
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

public class HomeMyOrderActivity_ViewBinding implements Unbinder {
  private HomeMyOrderActivity target;

  /**
   * One field per clickable tab, set in the constructor and cleared in unbind after its listener
   * is removed.
   */
  private View tabNoHandOutClickView;

  private View tabHandOutClickView;

  private View tabFinishClickView;

  private View tabEvaClickView;

  /**
   * Searches from the window's decor view, so it must run after setContentView has inflated the
   * layout.
   */
  public HomeMyOrderActivity_ViewBinding(HomeMyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeMyOrderActivity_ViewBinding(final HomeMyOrderActivity target, View source) {
    this.target = target;

    View view;
    // The tab is looked up once and reused for the field, the stored click view and the listener,
    // so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tab_no_hand_out, "field 'tabNoHandOut' and method 'onViewClicked'");
    target.tabNoHandOut = Utils.castView(view, R.id.tab_no_hand_out, "field 'tabNoHandOut'", TextView.class);
    tabNoHandOutClickView = view;
    // Debouncing keeps rapid repeated taps from calling onViewClicked more than once before the
    // listener re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoHandOutNum = Utils.findRequiredViewAsType(source, R.id.tv_no_hand_out_num, "field 'tvNoHandOutNum'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.tab_hand_out, "field 'tabHandOut' and method 'onViewClicked'");
    target.tabHandOut = Utils.castView(view, R.id.tab_hand_out, "field 'tabHandOut'", TextView.class);
    tabHandOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHandOutNum = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_num, "field 'tvHandOutNum'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onViewClicked'");
    target.tabFinish = Utils.castView(view, R.id.tab_finish, "field 'tabFinish'", TextView.class);
    tabFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.tab_eva, "field 'tabEva' and method 'onViewClicked'");
    target.tabEva = Utils.castView(view, R.id.tab_eva, "field 'tabEva'", TextView.class);
    tabEvaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_eva_num, "field 'tvEvaNum'", QMUIRoundButton.class);
    // A view whose class differs from the one passed here throws at binding time rather than when
    // the field is first used.
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  /**
   * Must be called at most once; the null check on target turns a second call into an
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    HomeMyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabNoHandOut = null;
    target.tvNoHandOutNum = null;
    target.tabHandOut = null;
    target.tvHandOutNum = null;
    target.tabFinish = null;
    target.tvFinishNum = null;
    target.tabEva = null;
    target.tvEvaNum = null;
    target.viewPgaer = null;
    target.topbar = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, and the fields are
    // then nulled so this object keeps no views.
    tabNoHandOutClickView.setOnClickListener(null);
    tabNoHandOutClickView = null;
    tabHandOutClickView.setOnClickListener(null);
    tabHandOutClickView = null;
    tabFinishClickView.setOnClickListener(null);
    tabFinishClickView = null;
    tabEvaClickView.setOnClickListener(null);
    tabEvaClickView = null;
  }
}
