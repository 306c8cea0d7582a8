/*
 * Butter Knife binding for ReportReportDetailFragment. The constructor finds each annotated view
 * in the inflated layout, stores it in the matching fragment field and attaches the call icon's
 * click handler; unbind reverses all of this. Every lookup is required, so construction throws
 * unless the layout holds each id with a matching view type. Fragment code may read these fields
 * only between construction and unbind, and unbind may run at most once.
 */
package com.belrivel.fix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class ReportReportDetailFragment_ViewBinding implements Unbinder {
  private ReportReportDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View ivReporterCallView;

  public ReportReportDetailFragment_ViewBinding(final ReportReportDetailFragment target,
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
    // The call icon is first found as a plain View because it serves both a field and a click
    // binding; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.iv_reporter_call, "field 'ivReporterCall' and method 'onViewClicked'");
    target.ivReporterCall = Utils.castView(view, R.id.iv_reporter_call, "field 'ivReporterCall'", ImageView.class);
    ivReporterCallView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    // The empty view and refresh layout must be bound here, because the fragment's load callback
    // uses both right after binding.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", QMUIEmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReportReportDetailFragment target = this.target;
    // Binding is single use: a second unbind throws here, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view tree, so the fields must
    // not be read after unbind.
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
    target.empty = null;
    target.refreshLayout = null;

    // Removing the listener stops the view from calling back into the fragment through the
    // anonymous class that captured target.
    ivReporterCallView.setOnClickListener(null);
    ivReporterCallView = null;
  }
}
