/*
 * Binds FeedBackActivity's five view fields from its layout and sends clicks on the type row and
 * the submit button to a single onViewClicked handler, which tells them apart by id. The two
 * clickable views are remembered here so unbind can clear their listeners after the activity's
 * references have been set to null.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View llTypeView;

  private View btSubmitView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // A plain label, so it is fetched by type and gets no listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // Throws if the layout lacks ll_type, rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", QMUILinearLayout.class);
    llTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Unbinding twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;
    target.etContent = null;
    target.btSubmit = null;
    target.topbar = null;

    // Uses the saved views, because target.llType and target.btSubmit are already null at this
    // point.
    llTypeView.setOnClickListener(null);
    llTypeView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
