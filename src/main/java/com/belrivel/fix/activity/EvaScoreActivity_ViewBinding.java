/*
 * Wires EvaScoreActivity's annotated fields to views in its layout and routes clicks on both tabs
 * to onViewClicked; unbind undoes every assignment. The constructor that takes only the activity
 * searches the whole window, so it is meant to run once the content view exists. Each object
 * supports a single bind followed by a single unbind.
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

public class EvaScoreActivity_ViewBinding implements Unbinder {
  private EvaScoreActivity target;

  /**
   * Kept separately from target.tabUnEva so its listener can still be removed after the activity
   * field is nulled.
   */
  private View tabUnEvaView;

  private View tabFinishView;

  public EvaScoreActivity_ViewBinding(EvaScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvaScoreActivity_ViewBinding(final EvaScoreActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: if the view is absent this throws, with a message naming the field and the
    // click method, rather than binding null.
    view = Utils.findRequiredView(source, R.id.tab_un_eva, "field 'tabUnEva' and method 'onViewClicked'");
    target.tabUnEva = Utils.castView(view, R.id.tab_un_eva, "field 'tabUnEva'", TextView.class);
    tabUnEvaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Badge views are cast straight to QMUIRoundButton, so a view of another type fails here.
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
    // Read into a local before this.target is cleared, so the fields can still be nulled while a
    // repeated unbind sees null and throws.
    EvaScoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabUnEva = null;
    target.tvUnEvaNum = null;
    target.tabFinish = null;
    target.viewPgaer = null;
    target.topbar = null;
    target.tvFinishNum = null;

    // Detaching the listeners drops the anonymous classes, which hold the activity through the
    // captured final target.
    tabUnEvaView.setOnClickListener(null);
    tabUnEvaView = null;
    tabFinishView.setOnClickListener(null);
    tabFinishView = null;
  }
}
