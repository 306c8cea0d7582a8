/*
 * Looks up MaintainActivity's views by id, stores them in its fields and attaches the submit
 * click; unbind undoes both. Each lookup is required, so a layout missing any of these ids fails
 * when binding rather than later. Given only the activity, the constructor binds against its
 * window's decor view.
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

/**
 * Binds MaintainActivity's views. Only the submit button takes clicks, and it calls the
 * no-argument handler.
 */
public class MaintainActivity_ViewBinding implements Unbinder {
  private MaintainActivity target;

  /**
   * Kept so unbind can detach the listener after the target's btSubmit field has been nulled.
   */
  private View btSubmitClick;

  @UiThread
  public MaintainActivity_ViewBinding(MaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainActivity_ViewBinding(final MaintainActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etChangeContent = Utils.findRequiredViewAsType(source, R.id.et_change_content, "field 'etChangeContent'", EditText.class);
    target.etRunContent = Utils.findRequiredViewAsType(source, R.id.et_run_content, "field 'etRunContent'", EditText.class);
    // The button is found once as a plain View and serves both as the btSubmit field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitClick = view;
    // DebouncingOnClickListener ignores a second click that follows too quickly, so a double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainActivity target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etChangeContent = null;
    target.etRunContent = null;
    target.btSubmit = null;
    target.topbar = null;

    btSubmitClick.setOnClickListener(null);
    btSubmitClick = null;
  }
}
