/*
 * Binds the views of HomeMaintainOrderDetailActivity's layout into that activity's fields, and
 * routes clicks on the report, receive and fix tab images to the activity's onViewClicked. The
 * constructor looks up each id under a root view and assigns the typed result straight to the
 * activity's field. The three clickable views are also kept in this object so that unbind can
 * detach their listeners. unbind clears every field it set, then the listeners, and works only
 * once. The activity's content view must already be inflated before construction, or the lookups
 * fail.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Implements ButterKnife's Unbinder so the owning activity can release all bound views through one
 * call.
 */
public class HomeMaintainOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads and clears it, which is how a second
   * call is detected.
   */
  private HomeMaintainOrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that was attached here; the activity's own
   * field is cleared separately.
   */
  private View tabReportClickView;

  private View tabReceiveClickView;

  private View tabFixClickView;

  /**
   * Uses the window's decor view as the search root, so any id anywhere in the activity's window
   * can be found; the decor view must already hold the inflated layout.
   */
  public HomeMaintainOrderDetailActivity_ViewBinding(HomeMaintainOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so one id missing from the inflated layout aborts binding of the
   * whole screen with an exception.
   */
  public HomeMaintainOrderDetailActivity_ViewBinding(final HomeMaintainOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted description names the field in that message.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", QMUIEmptyView.class);
    // Clickable views are fetched once as a plain View and then cast, because the same instance
    // feeds both the field and the listener stored for unbind.
    view = Utils.findRequiredView(source, R.id.tab_report, "field 'tabReport' and method 'onViewClicked'");
    target.tabReport = Utils.castView(view, R.id.tab_report, "field 'tabReport'", ImageView.class);
    tabReportClickView = view;
    // A debouncing listener drops repeated taps that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same method, so onViewClicked has to tell them apart by the view
        // it receives, usually by its id.
        target.onViewClicked(p0);
      }
    });
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tab_receive, "field 'tabReceive' and method 'onViewClicked'");
    target.tabReceive = Utils.castView(view, R.id.tab_receive, "field 'tabReceive'", ImageView.class);
    tabReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tab_fix, "field 'tabFix' and method 'onViewClicked'");
    target.tabFix = Utils.castView(view, R.id.tab_fix, "field 'tabFix'", ImageView.class);
    tabFixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFix = Utils.findRequiredViewAsType(source, R.id.ll_fix, "field 'llFix'", LinearLayoutCompat.class);
    // The remaining fields are display-only: they get no listeners and need no entry among the
    // click-view fields.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.tvMaintainType = Utils.findRequiredViewAsType(source, R.id.tv_maintain_type, "field 'tvMaintainType'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvThisTime = Utils.findRequiredViewAsType(source, R.id.tv_this_time, "field 'tvThisTime'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayoutCompat.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.ivReceiveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_receive_avatar, "field 'ivReceiveAvatar'", ImageView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayoutCompat.class);
    target.tvFixDescribe = Utils.findRequiredViewAsType(source, R.id.tv_fix_describe, "field 'tvFixDescribe'", TextView.class);
    target.tvSupplement = Utils.findRequiredViewAsType(source, R.id.tv_supplement, "field 'tvSupplement'", TextView.class);
    target.tvChangeContent = Utils.findRequiredViewAsType(source, R.id.tv_change_content, "field 'tvChangeContent'", TextView.class);
    target.tvRunContent = Utils.findRequiredViewAsType(source, R.id.tv_run_content, "field 'tvRunContent'", TextView.class);
    target.llMaintainDescribe = Utils.findRequiredViewAsType(source, R.id.ll_maintain_describe, "field 'llMaintainDescribe'", QMUILinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tvTimeDuration'", TextView.class);
    target.ivFixerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_fixer_avatar, "field 'ivFixerAvatar'", QMUIRadiusImageView2.class);
    target.tvFixerName = Utils.findRequiredViewAsType(source, R.id.tv_fixer_name, "field 'tvFixerName'", TextView.class);
    target.tvGradeTime = Utils.findRequiredViewAsType(source, R.id.tv_grade_time, "field 'tvGradeTime'", TextView.class);
    target.tvGradeDuration = Utils.findRequiredViewAsType(source, R.id.tv_grade_duration, "field 'tvGradeDuration'", TextView.class);
    target.ivGradeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_grade_avatar, "field 'ivGradeAvatar'", QMUIRadiusImageView2.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayoutCompat.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    // The class passed must match the real type of the inflated view, whatever the field's name
    // suggests; a mismatch throws during binding.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LinearLayoutCompat.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.btSingle = Utils.findRequiredViewAsType(source, R.id.bt_single, "field 'btSingle'", QMUIRoundButton.class);
    target.btBlue = Utils.findRequiredViewAsType(source, R.id.bt_blue, "field 'btBlue'", QMUIRoundButton.class);
    target.btYellow = Utils.findRequiredViewAsType(source, R.id.bt_yellow, "field 'btYellow'", QMUIRoundButton.class);
    target.llTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayoutCompat.class);
    target.btTOne = Utils.findRequiredViewAsType(source, R.id.bt_t_one, "field 'btTOne'", QMUIRoundButton.class);
    target.btTTwo = Utils.findRequiredViewAsType(source, R.id.bt_t_two, "field 'btTTwo'", Button.class);
    target.btTThree = Utils.findRequiredViewAsType(source, R.id.bt_t_three, "field 'btTThree'", QMUIRoundButton.class);
    target.llThreeButton = Utils.findRequiredViewAsType(source, R.id.ll_three_button, "field 'llThreeButton'", LinearLayoutCompat.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", FrameLayout.class);
  }

  /**
   * Meant to run once when the activity's views go away, so the activity keeps no references to
   * them afterwards.
   */
  @Override
  public void unbind() {
    HomeMaintainOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that even if a later step throws, a retry still reports
    // the bindings as cleared.
    this.target = null;

    // After this point the activity's view fields are null; code that runs later must check them
    // before use.
    target.empty = null;
    target.tabReport = null;
    target.llReport = null;
    target.tabReceive = null;
    target.llReceive = null;
    target.tabFix = null;
    target.llFix = null;
    target.tvOrderNum = null;
    target.tvDeviceNum = null;
    target.tvDeviceName = null;
    target.tvDeviceLocation = null;
    target.tvMaintainType = null;
    target.tvLastTime = null;
    target.tvThisTime = null;
    target.llTop = null;
    target.tvReceiveTime = null;
    target.tvReceiveType = null;
    target.ivReceiveAvatar = null;
    target.tvReceiveName = null;
    target.llMiddle = null;
    target.tvFixDescribe = null;
    target.tvSupplement = null;
    target.tvChangeContent = null;
    target.tvRunContent = null;
    target.llMaintainDescribe = null;
    target.tvFinishTime = null;
    target.tvTimeDuration = null;
    target.ivFixerAvatar = null;
    target.tvFixerName = null;
    target.tvGradeTime = null;
    target.tvGradeDuration = null;
    target.ivGradeAvatar = null;
    target.tvGradeName = null;
    target.llGrade = null;
    target.llBottom = null;
    target.viewPager = null;
    target.topbar = null;
    target.btSingle = null;
    target.btBlue = null;
    target.btYellow = null;
    target.llTwoButton = null;
    target.btTOne = null;
    target.btTTwo = null;
    target.btTThree = null;
    target.llThreeButton = null;
    target.llButtons = null;

    // Listeners are removed after the fields, because the click-view fields were set in the
    // constructor and are still non-null here.
    tabReportClickView.setOnClickListener(null);
    tabReportClickView = null;
    tabReceiveClickView.setOnClickListener(null);
    tabReceiveClickView = null;
    tabFixClickView.setOnClickListener(null);
    tabFixClickView = null;
  }
}
