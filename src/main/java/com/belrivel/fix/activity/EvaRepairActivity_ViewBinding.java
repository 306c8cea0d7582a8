/*
 * Connects an EvaRepairActivity to its layout. The constructor looks up each required view by id
 * in the source tree, assigns it to the matching field of the activity, and wires both tab views
 * to the activity's onViewClicked; unbind later reverses all of it. The two tab views are also
 * kept in this object's own fields, because unbind needs them to detach listeners after the
 * activity's fields have been nulled.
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

public class EvaRepairActivity_ViewBinding implements Unbinder {
  private EvaRepairActivity target;

  /**
   * Held only so unbind can clear the click listener; the activity's tabUnEva field points at the
   * same view.
   */
  private View tabUnEvaView;

  private View tabFinishView;

  public EvaRepairActivity_ViewBinding(EvaRepairActivity target) {
    // Lookups search the window's decor view, so this has to run after the layout has been set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public EvaRepairActivity_ViewBinding(final EvaRepairActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with a message naming this field and method,
    // instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tab_un_eva, "field 'tabUnEva' and method 'onViewClicked'");
    target.tabUnEva = Utils.castView(view, R.id.tab_un_eva, "field 'tabUnEva'", TextView.class);
    tabUnEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnEvaNum = Utils.findRequiredViewAsType(source, R.id.tv_un_eva_num, "field 'tvUnEvaNum'", QMUIRoundButton.class);
    view = Utils.findRequiredView(source, R.id.tab_finish, "field 'tabFinish' and method 'onViewClicked'");
    target.tabFinish = Utils.castView(view, R.id.tab_finish, "field 'tabFinish'", TextView.class);
    tabFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPgaer = Utils.findRequiredViewAsType(source, R.id.viewPgaer, "field 'viewPgaer'", ViewPager2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvFinishNum = Utils.findRequiredViewAsType(source, R.id.tv_finish_num, "field 'tvFinishNum'", QMUIRoundButton.class);
  }

  @Override
  public void unbind() {
    EvaRepairActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabUnEva = null;
    target.tvUnEvaNum = null;
    target.tabFinish = null;
    target.viewPgaer = null;
    target.topbar = null;
    target.tvFinishNum = null;

    // Listeners are removed through the saved views, since the activity's tab fields were cleared
    // just above.
    tabUnEvaView.setOnClickListener(null);
    tabUnEvaView = null;
    tabFinishView.setOnClickListener(null);
    tabFinishView = null;
  }
}
