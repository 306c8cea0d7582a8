/*
 * Butter Knife binding that finds RankFragment's list view after the base binding has bound its
 * own fields, and clears it on unbind before handing the rest to the base class.
 */
package com.belrivel.fix.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.belrivel.fix.base.BaseListFragment_ViewBinding;

public class RankFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private RankFragment target;

  public RankFragment_ViewBinding(RankFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    super.unbind();
  }
}
