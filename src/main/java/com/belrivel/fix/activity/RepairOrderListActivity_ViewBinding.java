/*
 * Binds RepairOrderListActivity's category label and category bar, on top of the bindings made by
 * ListActivity_ViewBinding, and sends taps on the bar to onViewClicked; unbind undoes all of this.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.base.ListActivity_ViewBinding;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public class RepairOrderListActivity_ViewBinding extends ListActivity_ViewBinding {
  private RepairOrderListActivity target;

  private View llTypeView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public RepairOrderListActivity_ViewBinding(RepairOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairOrderListActivity_ViewBinding(final RepairOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // A required lookup throws if the id is missing from the layout. The quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", QMUILinearLayout.class);
    llTypeView = view;
    // The debouncing listener ignores clicks that arrive before its reset runs, which filters out
    // fast double taps on the bar.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RepairOrderListActivity target = this.target;
    // Calling unbind a second time fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.llType = null;

    // Removing the listener means the view no longer holds on to the activity through it.
    llTypeView.setOnClickListener(null);
    llTypeView = null;

    super.unbind();
  }
}
