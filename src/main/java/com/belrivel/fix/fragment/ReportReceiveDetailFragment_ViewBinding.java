/*
 * Butter Knife binding that sets ReportReceiveDetailFragment's recyclerview from the inflated view
 * and nulls it on unbind, so the fragment stops holding the view.
 */
package com.belrivel.fix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrivel.fix.R;

public class ReportReceiveDetailFragment_ViewBinding implements Unbinder {
  private ReportReceiveDetailFragment target;

  public ReportReceiveDetailFragment_ViewBinding(ReportReceiveDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or if the view found is not a
    // RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportReceiveDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes any repeat unbind fail fast at the check above.
    this.target = null;

    target.recyclerview = null;
  }
}
