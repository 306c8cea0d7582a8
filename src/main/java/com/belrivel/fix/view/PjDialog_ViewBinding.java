/*
 * Binds PjDialog's heading, grid and submit button to views in the dialog's window and sends
 * debounced submit taps to onViewClicked; unbind clears those fields and the listener and may run
 * only once.
 */
package com.belrivel.fix.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PjDialog_ViewBinding implements Unbinder {
  private PjDialog target;

  private View submitView;

  @UiThread
  public PjDialog_ViewBinding(PjDialog target) {
    // Searches the decor view, so it works only after the dialog has set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PjDialog_ViewBinding(final PjDialog target, View source) {
    this.target = target;

    View view;
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // Throws when the layout has no submit view, naming the field and the handler that need it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", QMUIRoundButton.class);
    submitView = view;
    // The debouncing listener ignores further taps until the main thread runs its next posted
    // task, so a fast double tap calls onViewClicked once.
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
    PjDialog target = this.target;
    // Nulling target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView2 = null;
    target.recyclerview = null;
    target.submit = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
