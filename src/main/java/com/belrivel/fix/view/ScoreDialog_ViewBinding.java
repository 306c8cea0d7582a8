/*
 * Fills ScoreDialog's annotated fields and wires the OK button. The constructor looks up each view
 * in the dialog's window and assigns it. unbind clears the fields and the listener, and can run
 * only once.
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

/**
 * Fills the dialog's annotated fields and routes the OK button to onViewClicked.
 */
public class ScoreDialog_ViewBinding implements Unbinder {
  private ScoreDialog target;

  private View btOkView;

  @UiThread
  public ScoreDialog_ViewBinding(ScoreDialog target) {
    // The dialog's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreDialog_ViewBinding(final ScoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the view is missing or of another type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onViewClicked'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", QMUIRoundButton.class);
    btOkView = view;
    // The debouncing listener drops clicks that follow too quickly on a click already being
    // handled.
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
    ScoreDialog target = this.target;
    // target doubles as the "still bound" flag; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.btOk = null;

    // The listener is removed so the button no longer holds the dialog.
    btOkView.setOnClickListener(null);
    btOkView = null;
  }
}
