/*
 * Binds every view field of MyHomeReportActivity straight from the layout, and sends clicks on the
 * four tab views to onViewClicked through debouncing listeners. It keeps its own references to
 * those four tab views so that unbind can detach their listeners. unbind clears all fields,
 * removes the listeners and drops its references. A second call throws.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * There is no parent binding here, so every field the activity declares with BindView is bound and
 * cleared in this class.
 */
public class MyHomeReportActivity_ViewBinding implements Unbinder {
    private MyHomeReportActivity target;

    /**
     * Kept only so unbind can remove the click listener; the activity's own field is nulled before
     * that happens.
     */
    private View tabNoHandOutView;

    private View tabHandOutView;

    private View tabFinishView;

    private View tabEvaView;

    @UiThread
    public MyHomeReportActivity_ViewBinding(MyHomeReportActivity target) {
        // Defaults the lookup root to the window's decor view, which holds the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyHomeReportActivity_ViewBinding(final MyHomeReportActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The quoted description
        // names both the field and the method in that error.
        view = Utils.findRequiredView(source, R.id.tab_no_hand_out, "field 'tabNoHandOut' and method 'onViewClicked'");
        // castView checks that the found view is a TextView, and reports the field name if it is
        // not.
        target.tabNoHandOut = Utils.castView(view, R.id.tab_no_hand_out, "field 'tabNoHandOut'", TextView.class);
        tabNoHandOutView = view;
        // ButterKnife's debouncing listener ignores a click that arrives before clicks are
        // re-enabled on the main thread, which stops a double tap from switching pages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onViewClicked can choose the page by its
                // id.
                target.onViewClicked(p0);
            }
        });
        // Badges are bound as QMUIRoundButton, and the activity passes them to
        // setUpNumWithTextview as plain TextViews.
        target.tvNoHandOutNum = Utils.findRequiredViewAsType(source, R.id.tv_no_hand_out_num, "field 'tvNoHandOutNum'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.tab_hand_out, "field 'tabHandOut' and method 'onViewClicked'");
        target.tabHandOut = Utils.castView(view, R.id.tab_hand_out, "field 'tabHandOut'", TextView.class);
        tabHandOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHandOutNum = Utils.findRequiredViewAsType(source, R.id.tv_hand_out_num, "field 'tvHandOutNum'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onViewClicked'");
        target.tabFinish = Utils.castView(view, R.id.tab_finish, "field 'tabFinish'", TextView.class);
        tabFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", QMUIRoundButton.class);
        view = Utils.findRequiredView(source, R.id.tab_eva, "field 'tabEva' and method 'onViewClicked'");
        target.tabEva = Utils.castView(view, R.id.tab_eva, "field 'tabEva'", TextView.class);
        tabEvaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_eva_num, "field 'tvEvaNum'", QMUIRoundButton.class);
        // The pager, top bar, keyword field and tab row have no click handling, so only the fields
        // are set.
        target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.llTabs = Utils.findRequiredViewAsType(source, R.id.ll_tabs, "field 'llTabs'", QMUILinearLayout.class);
    }

    @Override
    public void unbind() {
        MyHomeReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeated unbind fail at the check above.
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
        target.etSearch = null;
        target.llTabs = null;

        // Removing the listeners releases the anonymous classes that hold the activity, so the
        // views no longer keep it reachable.
        tabNoHandOutView.setOnClickListener(null);
        tabNoHandOutView = null;
        tabHandOutView.setOnClickListener(null);
        tabHandOutView = null;
        tabFinishView.setOnClickListener(null);
        tabFinishView = null;
        tabEvaView.setOnClickListener(null);
        tabEvaView = null;

    }
}
