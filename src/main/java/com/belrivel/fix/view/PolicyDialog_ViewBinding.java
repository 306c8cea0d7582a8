/*
 * Binds PolicyDialog's content text view and its two buttons to views in the dialog's window.
 * Debounced taps from both buttons go to the one onViewClicked handler, which tells them apart by
 * view id. The button views are kept here so unbind can detach their listeners. unbind also nulls
 * the target's fields and throws if called a second time.
 */
package com.belrivel.fix.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PolicyDialog_ViewBinding implements Unbinder {
  private PolicyDialog target;

  private View btCancelView;
  private View btOkView;

  @UiThread
  public PolicyDialog_ViewBinding(PolicyDialog target) {
    // Uses the decor view, so the dialog must have set its content first or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PolicyDialog_ViewBinding(final PolicyDialog target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the id is missing or the view is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Both buttons share one handler; the view id passed to onViewClicked selects the branch.
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", QMUIRoundButton.class);
    btOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PolicyDialog target = this.target;
    // A second call finds target already null and throws here rather than touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btCancel = null;
    target.btOk = null;

    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
