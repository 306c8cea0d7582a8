/*
 * Connects ChangePwActivity's annotated fields to views under a root view and sends taps on the
 * submit button to onViewClicked; unbind undoes both and may run only once.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ChangePwActivity_ViewBinding implements Unbinder {
  private ChangePwActivity target;

  private View btSubmitView;

  public ChangePwActivity_ViewBinding(ChangePwActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwActivity_ViewBinding(final ChangePwActivity target, View source) {
    this.target = target;

    View view;
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etPwNew = Utils.findRequiredViewAsType(source, R.id.et_pw_new, "field 'etPwNew'", EditText.class);
    target.etPwNewEnsure = Utils.findRequiredViewAsType(source, R.id.et_pw_new_ensure, "field 'etPwNewEnsure'", EditText.class);
    // findRequiredView throws an exception naming the field and method if bt_submit is absent, and
    // the debouncing listener ignores a tap that follows too closely after the previous one.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    ChangePwActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPw = null;
    target.etPwNew = null;
    target.etPwNewEnsure = null;
    target.btSubmit = null;
    target.topbar = null;

    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
