/*
 * Wires the views of a repair evaluation detail screen into the fields of
 * HomeEvaRepairDetailActivity and clears them again. The constructor looks up each view by its
 * resource id in a source view tree, casts it to the field's declared type and stores it on the
 * activity. Only the reporter call icon also gets a click listener, which forwards to the
 * activity's onViewClicked. unbind must be called once, after the constructor; it nulls every
 * field it set, then detaches that listener.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeEvaRepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and set back to null by unbind, which uses it as
   * a one-shot flag.
   */
  private HomeEvaRepairDetailActivity target;

  /**
   * Keeps the clickable call icon apart from the activity field, so unbind can still reach it to
   * remove the listener after target.ivReporterCall has been nulled.
   */
  private View ivReporterCallView;

  /**
   * Convenience form for an activity: the whole window's decor view is searched, so the content
   * layout must already be set or the first required lookup throws.
   */
  public HomeEvaRepairDetailActivity_ViewBinding(HomeEvaRepairDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through ButterKnife's Utils, which throws when the id is absent from source
   * or the view has a different type. The quoted string names the field in that error, so a layout
   * missing any of these ids fails here rather than later with a null field.
   */
  public HomeEvaRepairDetailActivity_ViewBinding(final HomeEvaRepairDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvDeviceNum = Utils.findRequiredViewAsType(source, R.id.tv_device_num, "field 'tvDeviceNum'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceLocation = Utils.findRequiredViewAsType(source, R.id.tv_device_location, "field 'tvDeviceLocation'", TextView.class);
    target.ivReporterAvatar = Utils.findRequiredViewAsType(source, R.id.iv_reporter_avatar, "field 'ivReporterAvatar'", ImageView.class);
    target.tvReporterName = Utils.findRequiredViewAsType(source, R.id.tv_reporter_name, "field 'tvReporterName'", TextView.class);
    // Found as a plain View first, so the same instance can be kept for the listener and then cast
    // for the typed field.
    view = Utils.findRequiredView(source, R.id.iv_reporter_call, "field 'ivReporterCall' and method 'onViewClicked'");
    target.ivReporterCall = Utils.castView(view, R.id.iv_reporter_call, "field 'ivReporterCall'", ImageView.class);
    ivReporterCallView = view;
    // The debouncing listener passes the clicked view on to onViewClicked and lets ButterKnife
    // drop rapid repeat taps. It holds the final target, so it must be removed in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvEvaTime = Utils.findRequiredViewAsType(source, R.id.tv_eva_time, "field 'tvEvaTime'", TextView.class);
    target.tvEvaResult = Utils.findRequiredViewAsType(source, R.id.tv_eva_result, "field 'tvEvaResult'", TextView.class);
    target.ivEvaAvatar = Utils.findRequiredViewAsType(source, R.id.iv_eva_avatar, "field 'ivEvaAvatar'", ImageView.class);
    target.tvEvaName = Utils.findRequiredViewAsType(source, R.id.tv_eva_name, "field 'tvEvaName'", TextView.class);
    target.llEva = Utils.findRequiredViewAsType(source, R.id.ll_eva, "field 'llEva'", LinearLayout.class);
    target.btAccept = Utils.findRequiredViewAsType(source, R.id.bt_accept, "field 'btAccept'", QMUIRoundButton.class);
    target.btReject = Utils.findRequiredViewAsType(source, R.id.bt_reject, "field 'btReject'", QMUIRoundButton.class);
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayoutCompat.class);
    // Top bar, empty view and pull-to-refresh container are plain typed lookups with no listener.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", QMUIEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.ivRadioPlay = Utils.findRequiredViewAsType(source, R.id.iv_radio_play, "field 'ivRadioPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeEvaRepairDetailActivity target = this.target;
    // A second call finds target already null and fails instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds for later calls even if a line below
    // throws.
    this.target = null;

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
    target.tvEvaTime = null;
    target.tvEvaResult = null;
    target.ivEvaAvatar = null;
    target.tvEvaName = null;
    target.llEva = null;
    target.btAccept = null;
    target.btReject = null;
    target.llButton = null;
    target.topbar = null;
    target.empty = null;
    target.refreshLayout = null;
    target.ivRadioPlay = null;

    // Detaching the listener drops its captured reference to the activity; the view field is then
    // cleared too, so the binding keeps no view alive.
    ivReporterCallView.setOnClickListener(null);
    ivReporterCallView = null;
  }
}
