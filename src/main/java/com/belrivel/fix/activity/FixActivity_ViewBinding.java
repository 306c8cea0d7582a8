/*
 * Looks up FixActivity's input, submit button and top bar by id, and wires the submit button to
 * the no-argument onViewClicked(). unbind() nulls those fields and detaches the listener.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FixActivity_ViewBinding implements Unbinder {
  private FixActivity target;

  private View btSubmitClick;

  @UiThread
  public FixActivity_ViewBinding(FixActivity target) {
    // The search starts from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixActivity_ViewBinding(final FixActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only one clickable view is bound, so the handler is called without the view.
        target.onViewClicked();
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixActivity target = this.target;
    // The bindings can be cleared once. A repeat call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.btSubmit = null;
    target.topbar = null;

    btSubmitClick.setOnClickListener(null);
    btSubmitClick = null;
  }
}
