/*
 * Attaches the views of a repair order detail screen to HomeFixOrderDetailActivity fields and
 * detaches them on unbind. The constructor searches a source view tree for each resource id,
 * checks the type and assigns the view. Three tab icons also get click listeners that all call the
 * activity's single onViewClicked with the tapped view, so that method must tell the tabs apart by
 * the view it receives. Every other view, the reporter call icon included, is bound without a
 * listener. unbind runs once after construction, nulling every field and removing the three
 * listeners.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeFixOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; non-null from construction until unbind, whose null check depends on it.
   */
  private HomeFixOrderDetailActivity target;

  /**
   * The three tab views are kept here, beside the activity fields, so unbind can remove their
   * listeners after those fields are nulled.
   */
  private View tabReceiveView;

  private View tabReportView;

  private View tabFixView;

  /**
   * Uses the activity's decor view as the search root. This covers the content layout as long as
   * it has already been set; otherwise the first required lookup throws.
   */
  public HomeFixOrderDetailActivity_ViewBinding(HomeFixOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or wrong type makes ButterKnife's Utils throw with the quoted field name, so the
   * constructor fails rather than leaving a null field. Fields assigned before the failure stay
   * set on the activity.
   */
  public HomeFixOrderDetailActivity_ViewBinding(final HomeFixOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each tab takes the same steps: find it as a plain View, cast it for the typed field, keep
    // the instance for unbind, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tab_receive, "field 'tabReceive' and method 'onViewClicked'");
    target.tabReceive = Utils.castView(view, R.id.tab_receive, "field 'tabReceive'", ImageView.class);
    tabReceiveView = view;
    // All three listeners share one target method; passing p0 through is what lets onViewClicked
    // switch on the tapped tab. The debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Second tab, same pattern; its listener routes to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tab_report, "field 'tabReport' and method 'onViewClicked'");
    target.tabReport = Utils.castView(view, R.id.tab_report, "field 'tabReport'", ImageView.class);
    tabReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third tab; after this point no other view in this binding receives a click listener.
    view = Utils.findRequiredView(source, R.id.tab_fix, "field 'tabFix' and method 'onViewClicked'");
    target.tabFix = Utils.castView(view, R.id.tab_fix, "field 'tabFix'", ImageView.class);
    tabFixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on every view is a plain typed lookup; this binding sets no text, visibility or
    // listener on them.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.llReport = Utils.findRequiredViewAsType(source, R.id.ll_report, "field 'llReport'", LinearLayoutCompat.class);
    target.llReceive = Utils.findRequiredViewAsType(source, R.id.ll_receive, "field 'llReceive'", LinearLayoutCompat.class);
    target.llFix = Utils.findRequiredViewAsType(source, R.id.ll_fix, "field 'llFix'", LinearLayoutCompat.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.ivReporterAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reporter_avatar, "field 'ivReporterAvatar'", ImageView.class);
    target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    // Bound with a type check only. Unlike the evaluation detail binding, no click listener is set
    // here, so taps on this icon reach onViewClicked only if the activity wires them itself.
    target.ivReporterCall = Utils.findRequiredViewAsType(source, R.id.iv_reporter_call, "field 'ivReporterCall'", ImageView.class);
    target.tvTroubleType = Utils.findRequiredViewAsType(source, R.id.tv_trouble_type, "field 'tvTroubleType'", TextView.class);
    target.tvIsSafeType = Utils.findRequiredViewAsType(source, R.id.tv_is_safe_type, "field 'tvIsSafeType'", TextView.class);
    target.tvTroubleDescribe = Utils.findRequiredViewAsType(source, R.id.tv_trouble_describe, "field 'tvTroubleDescribe'", TextView.class);
    target.llTroubleDescribe = Utils.findRequiredViewAsType(source, R.id.ll_trouble_describe, "field 'llTroubleDescribe'", QMUILinearLayout.class);
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    target.llRadio = Utils.findRequiredViewAsType(source, R.id.ll_radio, "field 'llRadio'", QMUILinearLayout.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.llPic = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'llPic'", QMUILinearLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", QMUILinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayoutCompat.class);
    target.tvReceiveTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tvReceiveTime'", TextView.class);
    target.tvReceiveType = Utils.findRequiredViewAsType(source, R.id.tv_receive_type, "field 'tvReceiveType'", TextView.class);
    target.ivReceiveAvatar = Utils.findRequiredViewAsType(source, R.id.iv_receive_avatar, "field 'ivReceiveAvatar'", ImageView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayoutCompat.class);
    target.tvFixDescribe = Utils.findRequiredViewAsType(source, R.id.tv_fix_describe, "field 'tvFixDescribe'", TextView.class);
    target.tvSupplement = Utils.findRequiredViewAsType(source, R.id.tv_supplement, "field 'tvSupplement'", TextView.class);
    target.tvSupplementContent = Utils.findRequiredViewAsType(source, R.id.tv_supplement_content, "field 'tvSupplementContent'", TextView.class);
    target.llFixDescribe = Utils.findRequiredViewAsType(source, R.id.ll_fix_describe, "field 'llFixDescribe'", QMUILinearLayout.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvTimeDuration = Utils.findRequiredViewAsType(source, R.id.tv_time_duration, "field 'tvTimeDuration'", TextView.class);
    target.ivFixerAvatar = Utils.findRequiredViewAsType(source, R.id.iv_fixer_avatar, "field 'ivFixerAvatar'", ImageView.class);
    target.tvFixerName = Utils.findRequiredViewAsType(source, R.id.tv_fixer_name, "field 'tvFixerName'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayoutCompat.class);
    // Despite its field name, this id is cast to LinearLayoutCompat, so the layout must declare
    // that type at this id or the cast in Utils throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LinearLayoutCompat.class);
    target.btSingle = Utils.findRequiredViewAsType(source, R.id.bt_single, "field 'btSingle'", QMUIRoundButton.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", FrameLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", QMUIEmptyView.class);
    target.tvGradeTime = Utils.findRequiredViewAsType(source, R.id.tv_grade_time, "field 'tvGradeTime'", TextView.class);
    target.tvGradeDuration = Utils.findRequiredViewAsType(source, R.id.tv_grade_duration, "field 'tvGradeDuration'", TextView.class);
    target.ivGradeAvatar = Utils.findRequiredViewAsType(source, R.id.iv_grade_avatar, "field 'ivGradeAvatar'", ImageView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayoutCompat.class);
    target.btBlue = Utils.findRequiredViewAsType(source, R.id.bt_blue, "field 'btBlue'", QMUIRoundButton.class);
    target.btYellow = Utils.findRequiredViewAsType(source, R.id.bt_yellow, "field 'btYellow'", QMUIRoundButton.class);
    target.llTwoButton = Utils.findRequiredViewAsType(source, R.id.ll_two_button, "field 'llTwoButton'", LinearLayoutCompat.class);
    target.ivRadioPlay = Utils.findRequiredViewAsType(source, R.id.iv_radio_play, "field 'ivRadioPlay'", ImageView.class);
    // The only view bound as QMUIRadiusImageView2; the activity's field must accept that class.
    target.ivZdAvatar = Utils.findRequiredViewAsType(source, R.id.iv_zd_avatar, "field 'ivZdAvatar'", QMUIRadiusImageView2.class);
    target.tvZdName = Utils.findRequiredViewAsType(source, R.id.tv_zd_name, "field 'tvZdName'", TextView.class);
    target.llZd = Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'llZd'", QMUILinearLayout.class);
  }

  /**
   * Must follow the constructor and run once per binding.
   */
  @Override
  public void unbind() {
    HomeFixOrderDetailActivity target = this.target;
    // Throws on a repeated call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    // Fields are nulled in the same order they were bound, releasing every view reference the
    // activity got from this binding.
    target.tabReceive = null;
    target.tabReport = null;
    target.tabFix = null;
    target.topbar = null;
    target.llReport = null;
    target.llReceive = null;
    target.llFix = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvDeviceNum = null;
    target.tvDeviceName = null;
    target.tvDeviceLocation = null;
    target.ivReporterAvatar = null;
    target.tvReporterName = null;
    target.ivReporterCall = null;
    target.tvTroubleType = null;
    target.tvIsSafeType = null;
    target.tvTroubleDescribe = null;
    target.llTroubleDescribe = null;
    target.tvRadio = null;
    target.llRadio = null;
    target.rvPic = null;
    target.llPic = null;
    target.rvVideo = null;
    target.llVideo = null;
    target.llTop = null;
    target.tvReceiveTime = null;
    target.tvReceiveType = null;
    target.ivReceiveAvatar = null;
    target.tvReceiveName = null;
    target.llMiddle = null;
    target.tvFixDescribe = null;
    target.tvSupplement = null;
    target.tvSupplementContent = null;
    target.llFixDescribe = null;
    target.tvFinishTime = null;
    target.tvTimeDuration = null;
    target.ivFixerAvatar = null;
    target.tvFixerName = null;
    target.llBottom = null;
    target.viewPager = null;
    target.btSingle = null;
    target.llButtons = null;
    target.empty = null;
    target.tvGradeTime = null;
    target.tvGradeDuration = null;
    target.ivGradeAvatar = null;
    target.tvGradeName = null;
    target.llGrade = null;
    target.btBlue = null;
    target.btYellow = null;
    target.llTwoButton = null;
    target.ivRadioPlay = null;
    target.ivZdAvatar = null;
    target.tvZdName = null;
    target.llZd = null;

    // Each listener captures the final target, so removing it from the tab view breaks that
    // reference; the saved view is then nulled.
    tabReceiveView.setOnClickListener(null);
    tabReceiveView = null;
    tabReportView.setOnClickListener(null);
    tabReportView = null;
    tabFixView.setOnClickListener(null);
    tabFixView = null;
  }
}
