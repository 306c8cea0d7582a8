/*
 * Connects a MineFragment to the views of its layout and later disconnects them. The constructor
 * finds each view by resource id under the given source view and stores it in the fragment's
 * fields. For seven clickable views (the avatar, the score, rank, setting, report and order icons,
 * and the submit button) it also installs a debouncing click listener that passes the tapped view
 * to the fragment's single onViewClicked method. Those seven views are kept in this object's own
 * fields so unbind can detach their listeners. unbind can succeed only once, and afterwards every
 * view field of the fragment is null.
 */
package com.belrivel.fix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is set in the constructor and cleared by unbind, and that null is how a
   * second unbind call is detected.
   */
  private MineFragment target;

  /**
   * Held only so unbind can remove this view's click listener. The fragment's own avatar field is
   * cleared separately.
   */
  private View avatarView;

  private View ivScoreView;

  private View ivRankView;

  private View ivSettingView;

  private View ivReportView;

  private View ivOrderView;

  private View btSubmitView;

  /**
   * Each required-view lookup throws an exception naming the field when the id is absent from
   * source or the view has the wrong type. A layout change that drops or retypes any of these ids
   * therefore fails here, at bind time. The local variable view is reused for each clickable view
   * in turn.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.tvNameHead = Utils.findRequiredViewAsType(source, R.id.tv_name_head, "field 'tvNameHead'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPermissionsHead = Utils.findRequiredViewAsType(source, R.id.tv_permissions_head, "field 'tvPermissionsHead'", TextView.class);
    target.tvPermissions = Utils.findRequiredViewAsType(source, R.id.tv_permissions, "field 'tvPermissions'", TextView.class);
    target.tvGroupHead = Utils.findRequiredViewAsType(source, R.id.tv_group_head, "field 'tvGroupHead'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvAreaHead = Utils.findRequiredViewAsType(source, R.id.tv_area_head, "field 'tvAreaHead'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // Clickable views are looked up untyped first, so the same reference can be cast into the
    // fragment field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'onViewClicked'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", QMUIRadiusImageView2.class);
    avatarView = view;
    // After one click, DebouncingOnClickListener drops further clicks until the UI thread
    // re-enables it. A rapid double tap on this or another bound view is therefore delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the fragment must
        // tell the sources apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_score, "field 'ivScore' and method 'onViewClicked'");
    target.ivScore = Utils.castView(view, R.id.iv_score, "field 'ivScore'", ImageView.class);
    ivScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rank, "field 'ivRank' and method 'onViewClicked'");
    target.ivRank = Utils.castView(view, R.id.iv_rank, "field 'ivRank'", ImageView.class);
    ivRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettting = Utils.findRequiredViewAsType(source, R.id.tv_settting, "field 'tvSettting'", TextView.class);
    target.tvArchiveOrder = Utils.findRequiredViewAsType(source, R.id.tv_archive_order, "field 'tvArchiveOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_report, "field 'ivReport' and method 'onViewClicked'");
    target.ivReport = Utils.castView(view, R.id.iv_report, "field 'ivReport'", ImageView.class);
    ivReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onViewClicked'");
    target.ivOrder = Utils.castView(view, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJobHead = Utils.findRequiredViewAsType(source, R.id.tv_job_head, "field 'tvJobHead'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    // Here the field names and ids differ: tvType and tvTime are bound to tv_account_type and
    // tv_account_time.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvTime'", TextView.class);
    // tvCompany is bound to the id tv_cpmpany, and tvCpmpanyMiddle below to tv_cpmpany_middle.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_cpmpany, "field 'tvCompany'", TextView.class);
    target.tvGroupMiddle = Utils.findRequiredViewAsType(source, R.id.tv_group_middle, "field 'tvGroupMiddle'", TextView.class);
    target.tvAreaMiddle = Utils.findRequiredViewAsType(source, R.id.tv_area_middle, "field 'tvAreaMiddle'", TextView.class);
    target.tvCpmpanyMiddle = Utils.findRequiredViewAsType(source, R.id.tv_cpmpany_middle, "field 'tvCpmpanyMiddle'", TextView.class);
    // The submit button is cast to QMUIRoundButton from the same lookup, so its clicks also reach
    // onViewClicked with the button as argument.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // call therefore hits the IllegalStateException instead of clearing twice.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameHead = null;
    target.tvName = null;
    target.tvPermissionsHead = null;
    target.tvPermissions = null;
    target.tvGroupHead = null;
    target.tvGroup = null;
    target.tvAreaHead = null;
    target.tvArea = null;
    target.avatar = null;
    target.tvAvatar = null;
    target.ivScore = null;
    target.tvScore = null;
    target.ivRank = null;
    target.tvRank = null;
    target.ivSetting = null;
    target.tvSettting = null;
    target.tvArchiveOrder = null;
    target.ivReport = null;
    target.ivOrder = null;
    target.tvJobHead = null;
    target.tvJob = null;
    target.tvOrder = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvCompany = null;
    target.tvGroupMiddle = null;
    target.tvAreaMiddle = null;
    target.tvCpmpanyMiddle = null;
    target.btSubmit = null;

    // Each anonymous listener captured the fragment. Removing the listener, then dropping the view
    // reference, leaves neither the view nor this object holding the fragment.
    avatarView.setOnClickListener(null);
    avatarView = null;
    ivScoreView.setOnClickListener(null);
    ivScoreView = null;
    ivRankView.setOnClickListener(null);
    ivRankView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivReportView.setOnClickListener(null);
    ivReportView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
