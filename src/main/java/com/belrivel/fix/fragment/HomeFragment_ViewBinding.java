/*
 * Wires the home screen's views into a HomeFragment. The constructor looks up each view by id
 * under the given root and stores it in the matching field of the fragment. On ten of those views
 * it also attaches a click listener that forwards to the fragment's single onViewClicked(View)
 * handler. Those ten views are kept in this object's own fields as well, so unbind() can detach
 * their listeners after the fragment's fields are cleared. The constructor needs the inflated
 * layout, and unbind() may run only once, because a second call throws.
 */
package com.belrivel.fix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this object fills. unbind() sets it to null, which is how a repeated
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * Each *Bound field holds a view that was given a click listener. It is kept apart from the
     * fragment's field so the listener can still be removed in unbind() after that field has been
     * nulled.
     */
    private View reportQrBound;
    private View reportManualBound;
    private View reportMyBound;
    private View ivRepairOrderBound;
    private View ivMaintainOrderBound;
    private View ivMyOrderBound;
    private View evaRepairBound;
    private View evaOrderBound;
    private View ivCompanyLogoBound;
    private View tvCompanyNameBound;

    /**
     * Every lookup runs eagerly. A missing id, or a view of another type, makes the Butterknife
     * helper throw with the quoted description naming the field, so a layout mismatch fails here
     * instead of surfacing later as a null field.
     */
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the type check in one step, and is used for
        // views that need only a field and no listener.
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", QMUIRadiusImageView2.class);
        target.reportFix = Utils.findRequiredViewAsType(source, R.id.report_fix, "field 'reportFix'", TextView.class);
        // Reused for each clickable view. The view is looked up untyped first so the same
        // reference can be cast into the fragment's field, saved in a *Bound field, and given a
        // listener.
        View view;
        view = Utils.findRequiredView(source, R.id.report_qr, "field 'reportQr' and method 'onViewClicked'");
        target.reportQr = Utils.castView(view, R.id.report_qr, "field 'reportQr'", ImageView.class);
        reportQrBound = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable
        // it posts to the view re-enables them. A quick double tap therefore reaches onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked view itself, which is the only thing that tells
                // the ten click sources apart.
                target.onViewClicked(v);
            }
        });
        target.tvReportQr = Utils.findRequiredViewAsType(source, R.id.tv_report_qr, "field 'tvReportQr'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_manual, "field 'reportManual' and method 'onViewClicked'");
        target.reportManual = Utils.castView(view, R.id.report_manual, "field 'reportManual'", ImageView.class);
        reportManualBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReportManual = Utils.findRequiredViewAsType(source, R.id.tv_report_manual, "field 'tvReportManual'", TextView.class);
        view = Utils.findRequiredView(source, R.id.report_my, "field 'reportMy' and method 'onViewClicked'");
        target.reportMy = Utils.castView(view, R.id.report_my, "field 'reportMy'", ImageView.class);
        reportMyBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvReportMy = Utils.findRequiredViewAsType(source, R.id.tv_report_my, "field 'tvReportMy'", TextView.class);
        target.theRepairOrder = Utils.findRequiredViewAsType(source, R.id.the_repair_order, "field 'theRepairOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_repair_order, "field 'ivRepairOrder' and method 'onViewClicked'");
        target.ivRepairOrder = Utils.castView(view, R.id.iv_repair_order, "field 'ivRepairOrder'", ImageView.class);
        ivRepairOrderBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three *Num fields are QMUIRoundButton rather than TextView. If the layout uses
        // another type for them, the cast check here throws.
        target.tvRepairOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_repair_order_num, "field 'tvRepairOrderNum'", QMUIRoundButton.class);
        target.tvRepairOrder = Utils.findRequiredViewAsType(source, R.id.tv_repair_order, "field 'tvRepairOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_maintain_order, "field 'ivMaintainOrder' and method 'onViewClicked'");
        target.ivMaintainOrder = Utils.castView(view, R.id.iv_maintain_order, "field 'ivMaintainOrder'", ImageView.class);
        ivMaintainOrderBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMaintainOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_maintain_order_num, "field 'tvMaintainOrderNum'", QMUIRoundButton.class);
        target.tvMaintainOrder = Utils.findRequiredViewAsType(source, R.id.tv_maintain_order, "field 'tvMaintainOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_my_order, "field 'ivMyOrder' and method 'onViewClicked'");
        target.ivMyOrder = Utils.castView(view, R.id.iv_my_order, "field 'ivMyOrder'", ImageView.class);
        ivMyOrderBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_my_order_num, "field 'tvMyOrderNum'", QMUIRoundButton.class);
        target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
        target.advancedModule = Utils.findRequiredViewAsType(source, R.id.advanced_module, "field 'advancedModule'", TextView.class);
        view = Utils.findRequiredView(source, R.id.eva_repair, "field 'evaRepair' and method 'onViewClicked'");
        target.evaRepair = Utils.castView(view, R.id.eva_repair, "field 'evaRepair'", ImageView.class);
        evaRepairBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEvaRepair = Utils.findRequiredViewAsType(source, R.id.tv_eva_repair, "field 'tvEvaRepair'", TextView.class);
        view = Utils.findRequiredView(source, R.id.eva_order, "field 'evaOrder' and method 'onViewClicked'");
        target.evaOrder = Utils.castView(view, R.id.eva_order, "field 'evaOrder'", ImageView.class);
        evaOrderBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEvaOrder = Utils.findRequiredViewAsType(source, R.id.tv_eva_order, "field 'tvEvaOrder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo' and method 'onViewClicked'");
        // ivCompanyLogo is cast to QMUIRadiusImageView2, the same as logo, unlike the other
        // clickable images, which are plain ImageView.
        target.ivCompanyLogo = Utils.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'", QMUIRadiusImageView2.class);
        ivCompanyLogoBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCompanyName is the only clickable TextView, and it shares the same handler as the
        // images.
        view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName' and method 'onViewClicked'");
        target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        tvCompanyNameBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases every reference so the fragment's views can be collected. It clears the fields
     * first, then the listeners, which still point back to the fragment through the target they
     * captured.
     */
    @Override
    public void unbind() {
        // Read into a local before the field is nulled, because the check and all the clearing
        // below still need it.
        HomeFragment target = this.target;
        // A second unbind() finds target null and throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.logo = null;
        target.reportFix = null;
        target.reportQr = null;
        target.tvReportQr = null;
        target.reportManual = null;
        target.tvReportManual = null;
        target.reportMy = null;
        target.tvReportMy = null;
        target.theRepairOrder = null;
        target.ivRepairOrder = null;
        target.tvRepairOrderNum = null;
        target.tvRepairOrder = null;
        target.ivMaintainOrder = null;
        target.tvMaintainOrderNum = null;
        target.tvMaintainOrder = null;
        target.ivMyOrder = null;
        target.tvMyOrderNum = null;
        target.tvMyOrder = null;
        target.advancedModule = null;
        target.evaRepair = null;
        target.tvEvaRepair = null;
        target.evaOrder = null;
        target.tvEvaOrder = null;
        target.ivCompanyLogo = null;
        target.tvCompanyName = null;

        // Each listener's anonymous class captures the fragment, so removing it from the view
        // drops that reference. The Bound field is then nulled as well.
        reportQrBound.setOnClickListener(null);
        reportQrBound = null;
        reportManualBound.setOnClickListener(null);
        reportManualBound = null;
        reportMyBound.setOnClickListener(null);
        reportMyBound = null;
        ivRepairOrderBound.setOnClickListener(null);
        ivRepairOrderBound = null;
        ivMaintainOrderBound.setOnClickListener(null);
        ivMaintainOrderBound = null;
        ivMyOrderBound.setOnClickListener(null);
        ivMyOrderBound = null;
        evaRepairBound.setOnClickListener(null);
        evaRepairBound = null;
        evaOrderBound.setOnClickListener(null);
        evaOrderBound = null;
        ivCompanyLogoBound.setOnClickListener(null);
        ivCompanyLogoBound = null;
        tvCompanyNameBound.setOnClickListener(null);
        tvCompanyNameBound = null;
    }
}
