/*
 * Wires ReportOrderDetailActivity's view fields to the views in its layout and routes taps on the
 * three tab images to the activity's onViewClicked, under ButterKnife's Unbinder contract. The
 * constructor runs once: it looks each view up under a root view and stores it straight into the
 * activity's fields. unbind reverses that by nulling the same fields and detaching the click
 * listeners. The layout has to be in place before binding, and unbind may run only once per
 * binding.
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

public class ReportOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind clears it; a null here is how a second unbind is
     * detected.
     */
    private ReportOrderDetailActivity target;

    /**
     * Kept apart from the activity's fields because unbind nulls those fields first and still
     * needs these views to remove their click listeners.
     */
    private View tabReceiveView;
    private View tabReportView;
    private View tabFixView;

    /**
     * Uses the window's decor view as the lookup root, so each id below may sit anywhere in the
     * activity's window; the content view must already be set or the required lookups fail.
     */
    public ReportOrderDetailActivity_ViewBinding(ReportOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportOrderDetailActivity_ViewBinding(final ReportOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with the field and method named in its
        // message, when the id is absent, so a layout without tab_receive fails here at bind time
        // instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.tab_receive, "field 'tabReceive' and method 'onViewClicked'");
        // castView throws IllegalStateException if the found view is not an ImageView.
        target.tabReceive = Utils.castView(view, R.id.tab_receive, "field 'tabReceive'", ImageView.class);
        tabReceiveView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap reaches onViewClicked once; the tapped view is passed on so
        // onViewClicked can tell the three tabs apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same lookup, cast and listener as tab_receive; all three tabs share the one
        // onViewClicked handler.
        view = Utils.findRequiredView(source, R.id.tab_report, "field 'tabReport' and method 'onViewClicked'");
        target.tabReport = Utils.castView(view, R.id.tab_report, "field 'tabReport'", ImageView.class);
        tabReportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab_fix view is likewise kept in tabFixView so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tab_fix, "field 'tabFix' and method 'onViewClicked'");
        target.tabFix = Utils.castView(view, R.id.tab_fix, "field 'tabFix'", ImageView.class);
        tabFixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views have no click handlers, so findRequiredViewAsType does lookup and
        // cast in one step, with the same exceptions for a missing id or a wrong type.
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
        // viewPager is bound as a LinearLayoutCompat, so the activity's field must be declared
        // with a type this class can be assigned to.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", LinearLayoutCompat.class);
        target.btSingle = Utils.findRequiredViewAsType(source, R.id.bt_single, "field 'btSingle'", QMUIRoundButton.class);
        target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", FrameLayout.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", QMUIEmptyView.class);
        target.ivRadioPlay = Utils.findRequiredViewAsType(source, R.id.iv_radio_play, "field 'ivRadioPlay'", ImageView.class);
        // iv_zd_avatar is cast to QMUIRadiusImageView2 rather than a plain ImageView, so the
        // layout must use that widget for this id.
        target.ivZdAvatar = Utils.findRequiredViewAsType(source, R.id.iv_zd_avatar, "field 'ivZdAvatar'", QMUIRadiusImageView2.class);
        target.tvZdName = Utils.findRequiredViewAsType(source, R.id.tv_zd_name, "field 'tvZdName'", TextView.class);
        target.llZd = Utils.findRequiredViewAsType(source, R.id.ll_zd, "field 'llZd'", QMUILinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the fields below can still be
        // nulled while any later call sees null and throws.
        ReportOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the views be collected even if the activity object
        // outlives its window.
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
        target.ivRadioPlay = null;
        target.ivZdAvatar = null;
        target.tvZdName = null;
        target.llZd = null;

        // Removing the listeners drops the anonymous classes that captured the activity, so the
        // views no longer point back to it; these fields are still non-null here because the
        // once-only check above stops a repeat run.
        tabReceiveView.setOnClickListener(null);
        tabReceiveView = null;
        tabReportView.setOnClickListener(null);
        tabReportView = null;
        tabFixView.setOnClickListener(null);
        tabFixView = null;
    }
}
