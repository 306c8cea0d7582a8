/*
 * Binds nineteen view fields of FixManualActivity by id. Clicks from six of them (location row,
 * type row, cb_safe, play, delete and record images) go to one onViewClicked(View), which tells
 * them apart by view id. unbind() nulls every bound field and removes all six listeners through
 * the views kept in the *Click fields. A missing id or a wrong view type makes construction throw
 * an exception naming the field.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class FixManualActivity_ViewBinding implements Unbinder {
  private FixManualActivity target;

  /**
   * Each *Click field keeps its clickable view so unbind() can detach the listener after the
   * matching target field has been nulled.
   */
  private View llLocationClick;
  private View llTypeClick;
  private View cbSafeClick;
  private View ivRadioPlayClick;
  private View ivRadioDeleteClick;
  private View ivRecordClick;

  @UiThread
  public FixManualActivity_ViewBinding(FixManualActivity target) {
    // The decor view of the window is the search root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FixManualActivity_ViewBinding(final FixManualActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // findRequiredView returns the untyped view used for the listener and the kept reference. Only
    // the field assignment goes through castView to the concrete type.
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", QMUILinearLayout.class);
    llLocationClick = view;
    // Debounced, so a double tap within one main-thread pass reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", QMUILinearLayout.class);
    llTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cb_safe must be an ImageView in the layout, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.cb_safe, "field 'cbSafe' and method 'onViewClicked'");
    target.cbSafe = Utils.castView(view, R.id.cb_safe, "field 'cbSafe'", ImageView.class);
    cbSafeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etProblem = Utils.findRequiredViewAsType(source, R.id.et_problem, "field 'etProblem'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_radio_play, "field 'ivRadioPlay' and method 'onViewClicked'");
    target.ivRadioPlay = Utils.castView(view, R.id.iv_radio_play, "field 'ivRadioPlay'", ImageView.class);
    ivRadioPlayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_radio_delete, "field 'ivRadioDelete' and method 'onViewClicked'");
    target.ivRadioDelete = Utils.castView(view, R.id.iv_radio_delete, "field 'ivRadioDelete'", ImageView.class);
    ivRadioDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRadio = Utils.findRequiredViewAsType(source, R.id.tv_radio, "field 'tvRadio'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onViewClicked'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    ivRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are only looked up; no listeners are attached to the two RecyclerViews,
    // the text inputs or the row containers.
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayoutCompat.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayoutCompat.class);
    target.llLocationParent = Utils.findRequiredViewAsType(source, R.id.ll_location_parent, "field 'llLocationParent'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FixManualActivity target = this.target;
    // A second call throws rather than working on an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.tvType = null;
    target.llType = null;
    target.cbSafe = null;
    target.etProblem = null;
    target.ivRadioPlay = null;
    target.ivRadioDelete = null;
    target.tvRadio = null;
    target.ivRecord = null;
    target.rvPic = null;
    target.rvVideo = null;
    target.topbar = null;
    target.etName = null;
    target.llName = null;
    target.etNum = null;
    target.llNum = null;
    target.llLocationParent = null;

    // Removing each listener drops its anonymous class, which holds the activity through target.
    llLocationClick.setOnClickListener(null);
    llLocationClick = null;
    llTypeClick.setOnClickListener(null);
    llTypeClick = null;
    cbSafeClick.setOnClickListener(null);
    cbSafeClick = null;
    ivRadioPlayClick.setOnClickListener(null);
    ivRadioPlayClick = null;
    ivRadioDeleteClick.setOnClickListener(null);
    ivRadioDeleteClick = null;
    ivRecordClick.setOnClickListener(null);
    ivRecordClick = null;
  }
}
