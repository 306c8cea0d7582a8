/*
 * Connects MyRankFragment's nine view fields to views found by id under the source view, and
 * clears them in unbind. Only the header card ll_my_rank is clickable: its debouncing listener
 * calls the fragment's no-argument onViewClicked. The card is also kept here so unbind can detach
 * that listener. A missing id or wrong view type makes the constructor throw, naming the field.
 */
package com.belrivel.fix.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class MyRankFragment_ViewBinding implements Unbinder {
  private MyRankFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view.
   */
  private View llMyRankView;

  public MyRankFragment_ViewBinding(final MyRankFragment target, View source) {
    this.target = target;

    View view;
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", QMUIRadiusImageView2.class);
    target.tvRankFormat = Utils.findRequiredViewAsType(source, R.id.tv_rank_format, "field 'tvRankFormat'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Looked up untyped so the same reference can be cast into the field, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_my_rank, "field 'llMyRank' and method 'onViewClicked'");
    target.llMyRank = Utils.castView(view, R.id.ll_my_rank, "field 'llMyRank'", ConstraintLayout.class);
    llMyRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Nulling target before anything else makes a second unbind throw IllegalStateException.
    MyRankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRank = null;
    target.avatar = null;
    target.tvRankFormat = null;
    target.tvName = null;
    target.score = null;
    target.tvScore = null;
    target.llMyRank = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // The anonymous listener captured the fragment, so detaching it drops that reference.
    llMyRankView.setOnClickListener(null);
    llMyRankView = null;
  }
}
