/*
 * Connects SettingActivity's fields and click handler to its layout. The constructor finds each
 * view by id under a root view, casts it to the field's type and stores it on the target. For
 * clickable rows, it also installs a listener that forwards the tapped view to
 * target.onViewClicked, so all ten clickable views share one handler. The clickable views are also
 * kept in private fields so unbind can later remove their listeners. unbind can run once only: it
 * clears the target's fields, detaches the listeners and drops its own references.
 */
package com.belrivel.fix.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrivel.fix.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind, and that null is how a second unbind
   * call is detected.
   */
  private SettingActivity target;

  /**
   * These hold the clickable views only so unbind can reach them again to remove their listeners.
   */
  private View llChangePwView;
  private View llCacheView;
  private View llGiveAMarkView;
  private View llUpdateView;
  private View llFeedbackView;
  private View llHelpView;
  private View llPrivacyPolicyView;
  private View btSubmitView;
  private View llUserAgreementView;
  private View llLogoutView;

  /**
   * Uses the activity window's decor view as the root for every id lookup.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string
    // names the field and method in that error. castView then checks that the view has the
    // expected type.
    view = Utils.findRequiredView(source, R.id.ll_change_pw, "field 'llChangePw' and method 'onViewClicked'");
    target.llChangePw = Utils.castView(view, R.id.ll_change_pw, "field 'llChangePw'", QMUILinearLayout.class);
    llChangePwView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not open a
    // screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvCache, tvVersion and topbar are looked up and cast in one call, and no listener is set
    // because they are not clickable.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'llCache' and method 'onViewClicked'");
    target.llCache = Utils.castView(view, R.id.ll_cache, "field 'llCache'", QMUILinearLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_give_a_mark, "field 'llGiveAMark' and method 'onViewClicked'");
    target.llGiveAMark = Utils.castView(view, R.id.ll_give_a_mark, "field 'llGiveAMark'", QMUILinearLayout.class);
    llGiveAMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_update, "field 'llUpdate' and method 'onViewClicked'");
    target.llUpdate = Utils.castView(view, R.id.ll_update, "field 'llUpdate'", QMUILinearLayout.class);
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", QMUILinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'llHelp' and method 'onViewClicked'");
    target.llHelp = Utils.castView(view, R.id.ll_help, "field 'llHelp'", QMUILinearLayout.class);
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy' and method 'onViewClicked'");
    target.llPrivacyPolicy = Utils.castView(view, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", QMUILinearLayout.class);
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", QMUIRoundButton.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = Utils.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", QMUILinearLayout.class);
    llUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", QMUILinearLayout.class);
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second call finds target already null and throws instead of failing on the view fields,
    // which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llChangePw = null;
    target.tvCache = null;
    target.llCache = null;
    target.llGiveAMark = null;
    target.tvVersion = null;
    target.llUpdate = null;
    target.llFeedback = null;
    target.llHelp = null;
    target.llPrivacyPolicy = null;
    target.btSubmit = null;
    target.topbar = null;
    target.llUserAgreement = null;
    target.llLogout = null;

    // Each stored view's listener is set to null before the reference is dropped, so the view no
    // longer calls back into the activity.
    llChangePwView.setOnClickListener(null);
    llChangePwView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llGiveAMarkView.setOnClickListener(null);
    llGiveAMarkView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    llUserAgreementView.setOnClickListener(null);
    llUserAgreementView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
  }
}
