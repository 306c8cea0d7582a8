/*
 * Connects FakeTipsDialog's annotated fields and click handler to views in the dialog's window.
 * The constructor looks up the text view and both buttons and stores them in the target's fields.
 * It also attaches debounced listeners that forward every button tap to the single onViewClicked
 * handler. unbind reverses all of this and may succeed only once per instance.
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

public class FakeTipsDialog_ViewBinding implements Unbinder {
  private FakeTipsDialog target;

  private View btCancelView;
  private View btOkView;

  @UiThread
  public FakeTipsDialog_ViewBinding(FakeTipsDialog target) {
    // The one-argument form searches the window's decor view, so the dialog must already have set
    // its content or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FakeTipsDialog_ViewBinding(final FakeTipsDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // handler that depend on that view.
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'btCancel' and method 'onViewClicked'");
    target.btCancel = Utils.castView(view, R.id.bt_cancel, "field 'btCancel'", QMUIRoundButton.class);
    // Kept here so unbind can detach the listener after the target's field has been cleared.
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    FakeTipsDialog target = this.target;
    // Reading and then nulling target makes a second unbind call fail at this check instead of
    // clearing the views twice.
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
