/*
 * Binds FindPwActivity's view fields to the layout's views by id and routes clicks on the code and
 * submit buttons to onViewClicked(View). unbind() undoes both steps. Each required lookup throws
 * an exception naming the field if the id is absent or has the wrong view type.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class FindPwActivity_ViewBinding implements Unbinder {
  private FindPwActivity target;

  private View btGetCodeClick;
  private View btSubmitClick;

  @UiThread
  public FindPwActivity_ViewBinding(FindPwActivity target) {
    // The window's decor view is the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPwActivity_ViewBinding(final FindPwActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_get_code, "field 'btGetCode' and method 'onViewClicked'");
    target.btGetCode = Utils.castView(view, R.id.bt_get_code, "field 'btGetCode'", Button.class);
    // The raw view is kept so that unbind() can remove its listener after the field is nulled.
    btGetCodeClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass. Both
    // buttons call the same handler, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPw = Utils.findRequiredViewAsType(source, R.id.et_pw, "field 'etPw'", EditText.class);
    target.etEnsurePw = Utils.findRequiredViewAsType(source, R.id.et_ensure_pw, "field 'etEnsurePw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindPwActivity target = this.target;
    // A second unbind() throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.btGetCode = null;
    target.etPw = null;
    target.etEnsurePw = null;
    target.btSubmit = null;
    target.topbar = null;

    // The kept views still hold their listeners, which reference the activity through target, so
    // the listeners are removed here.
    btGetCodeClick.setOnClickListener(null);
    btGetCodeClick = null;
    btSubmitClick.setOnClickListener(null);
    btSubmitClick = null;
  }
}
