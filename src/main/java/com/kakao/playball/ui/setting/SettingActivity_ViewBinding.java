/*
 * Looks up SettingActivity's views under a root view, stores them in the activity's fields and
 * attaches click listeners that forward to the activity's handler methods; unbind later undoes all
 * of it. The one-argument constructor uses the window's decor view as that root, so the activity's
 * layout must already be set when it runs. Every listener is a DebouncingOnClickListener, which
 * suppresses rapid repeat clicks. Each view that gets a listener is also kept in a field of this
 * binding so that unbind can detach the listener. The binding and the activity share state through
 * target, which is non-null from construction until unbind, and unbind may run only once.
 */
package com.kakao.playball.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kakao.playball.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and treats null as the sign that
   * the bindings were already cleared.
   */
  public SettingActivity target;

  /**
   * These eighteen views are the ones given a click listener in the constructor. They are held so
   * unbind can remove those listeners, because several of them are stored in no field of the
   * activity.
   */
  public View layoutSignOutView;
  public View textAppInfoTitleView;
  public View playerTypeBtnView;
  public View layoutNoticeView;
  public View layoutHelpGuideView;
  public View layoutContactUsView;
  public View layoutPolicyView;
  public View layoutTermsView;
  public View layoutPersonalUseAgreementView;
  public View layoutOperationalPolicyView;
  public View layoutInformationalRightComplaintView;
  public View layoutOpensourceLicenseView;
  public View layoutEventMarketingUseAgreementView;
  public View layoutLogoutView;
  public View layoutSettingLteView;
  public View layoutAlarmSetView;
  public View layoutSettingQualityView;
  public View versionCheckBtnView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the decor view as source, so every id below is searched in the whole window
    // hierarchy. Calling this before the activity's layout is inflated would make the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener. The view is found, optionally cast into a target
    // field, then remembered in a binding field and given its listener.
    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from the layout. A layout edit that removes one of these ids therefore fails at bind
    // time, not later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_setting, "field 'toolbar'", Toolbar.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.version_text_view, "field 'textVersion'", TextView.class);
    target.updateBadge = Utils.findRequiredView(source, R.id.badge_update, "field 'updateBadge'");
    target.accountView = Utils.findRequiredView(source, R.id.view_account, "field 'accountView'");
    target.logoutBtnText = Utils.findRequiredViewAsType(source, R.id.text_logout, "field 'logoutBtnText'", TextView.class);
    // The description names both the field and the handler, so a missing layout_sign_out view
    // reports both uses in its error.
    view = Utils.findRequiredView(source, R.id.layout_sign_out, "field 'layoutSignout' and method 'onClickSighOut'");
    // castView checks the found view against RelativeLayout and throws, naming the field, if the
    // layout uses another type.
    target.layoutSignout = Utils.castView(view, R.id.layout_sign_out, "field 'layoutSignout'", RelativeLayout.class);
    layoutSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because onClickSighOut takes no arguments.
        target.onClickSighOut();
      }
    });
    // These lookups only assign fields and attach no listener, so unbind only has to null them.
    target.lteSettingBtnText = Utils.findRequiredViewAsType(source, R.id.text_setting_lte, "field 'lteSettingBtnText'", TextView.class);
    target.playerTypeBtnText = Utils.findRequiredViewAsType(source, R.id.player_type_text, "field 'playerTypeBtnText'", TextView.class);
    target.timerSettingBtnText = Utils.findRequiredViewAsType(source, R.id.text_setting_timer, "field 'timerSettingBtnText'", TextView.class);
    target.imageNoticeIcon = Utils.findRequiredViewAsType(source, R.id.image_notice_new, "field 'imageNoticeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_app_info_title, "field 'textAppInfo' and method 'onAppInfoTitleClick'");
    target.textAppInfo = Utils.castView(view, R.id.text_app_info_title, "field 'textAppInfo'", TextView.class);
    textAppInfoTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppInfoTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.player_type_btn, "field 'playerTypeBtn' and method 'onPlayerTypeClick'");
    // Assigned without a cast, so any View type in the layout is accepted for playerTypeBtn.
    target.playerTypeBtn = view;
    playerTypeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayerTypeClick();
      }
    });
    // From here through includeDevice, the views are assigned to the activity as plain or typed
    // fields with no listener attached.
    target.settingTimerBtn = Utils.findRequiredView(source, R.id.layout_setting_timer, "field 'settingTimerBtn'");
    target.layoutInhouseView = Utils.findRequiredView(source, R.id.view_inhouse_info, "field 'layoutInhouseView'");
    target.layoutHostChange = Utils.findRequiredView(source, R.id.layout_host_change, "field 'layoutHostChange'");
    target.checkHostChange = Utils.findRequiredViewAsType(source, R.id.check_host_change, "field 'checkHostChange'", AppCompatCheckBox.class);
    target.editHostChange = Utils.findRequiredViewAsType(source, R.id.edit_host_change, "field 'editHostChange'", EditText.class);
    target.textHostChangeApply = Utils.findRequiredViewAsType(source, R.id.text_host_change_apply, "field 'textHostChangeApply'", TextView.class);
    target.includeDevice = Utils.findRequiredView(source, R.id.include_device, "field 'includeDevice'");
    // Listener-only binding: no activity field receives this view, so the binding field is the
    // only reference kept for later detaching.
    view = Utils.findRequiredView(source, R.id.layout_notice, "method 'onGoWebClick'");
    layoutNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the single onGoWebClick handler serves all ten layouts
        // from layout_notice to layout_event_marketing_use_agreement and has to tell them apart
        // from that argument, for example by its id.
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_help_guide, "method 'onGoWebClick'");
    layoutHelpGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_contact_us, "method 'onGoWebClick'");
    layoutContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_policy, "method 'onGoWebClick'");
    layoutPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_terms, "method 'onGoWebClick'");
    layoutTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_personal_use_agreement, "method 'onGoWebClick'");
    layoutPersonalUseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_operational_policy, "method 'onGoWebClick'");
    layoutOperationalPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_informational_right_complaint, "method 'onGoWebClick'");
    layoutInformationalRightComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_opensource_license, "method 'onGoWebClick'");
    layoutOpensourceLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_event_marketing_use_agreement, "method 'onGoWebClick'");
    layoutEventMarketingUseAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoWebClick(p0);
      }
    });
    // The remaining five listener bindings call handlers that, unlike onGoWebClick, receive no
    // view.
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onClickLogoutBtn'");
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogoutBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_lte, "method 'onClickLteSettingBtn'");
    layoutSettingLteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLteSettingBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alarm_set, "method 'onAlarmSetClick'");
    layoutAlarmSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlarmSetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_quality, "method 'onQualitySetClick'");
    layoutSettingQualityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQualitySetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.version_check_btn, "method 'onUpdateClick'");
    versionCheckBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before this.target is cleared, so the activity's fields can still be
    // nulled through it. A second unbind finds null here and throws instead of clearing twice.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the nineteen activity fields the constructor assigned, so the activity keeps
    // no view references after unbinding. A field added to the constructor needs its matching line
    // here.
    target.toolbar = null;
    target.textVersion = null;
    target.updateBadge = null;
    target.accountView = null;
    target.logoutBtnText = null;
    target.layoutSignout = null;
    target.lteSettingBtnText = null;
    target.playerTypeBtnText = null;
    target.timerSettingBtnText = null;
    target.imageNoticeIcon = null;
    target.textAppInfo = null;
    target.playerTypeBtn = null;
    target.settingTimerBtn = null;
    target.layoutInhouseView = null;
    target.layoutHostChange = null;
    target.checkHostChange = null;
    target.editHostChange = null;
    target.textHostChangeApply = null;
    target.includeDevice = null;

    // Each anonymous listener captures the activity as target. Removing the listeners and then the
    // binding's own references means the views no longer reach the activity through this binding.
    layoutSignOutView.setOnClickListener(null);
    layoutSignOutView = null;
    textAppInfoTitleView.setOnClickListener(null);
    textAppInfoTitleView = null;
    playerTypeBtnView.setOnClickListener(null);
    playerTypeBtnView = null;
    layoutNoticeView.setOnClickListener(null);
    layoutNoticeView = null;
    layoutHelpGuideView.setOnClickListener(null);
    layoutHelpGuideView = null;
    layoutContactUsView.setOnClickListener(null);
    layoutContactUsView = null;
    layoutPolicyView.setOnClickListener(null);
    layoutPolicyView = null;
    layoutTermsView.setOnClickListener(null);
    layoutTermsView = null;
    layoutPersonalUseAgreementView.setOnClickListener(null);
    layoutPersonalUseAgreementView = null;
    layoutOperationalPolicyView.setOnClickListener(null);
    layoutOperationalPolicyView = null;
    layoutInformationalRightComplaintView.setOnClickListener(null);
    layoutInformationalRightComplaintView = null;
    layoutOpensourceLicenseView.setOnClickListener(null);
    layoutOpensourceLicenseView = null;
    layoutEventMarketingUseAgreementView.setOnClickListener(null);
    layoutEventMarketingUseAgreementView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    layoutSettingLteView.setOnClickListener(null);
    layoutSettingLteView = null;
    layoutAlarmSetView.setOnClickListener(null);
    layoutAlarmSetView = null;
    layoutSettingQualityView.setOnClickListener(null);
    layoutSettingQualityView = null;
    versionCheckBtnView.setOnClickListener(null);
    versionCheckBtnView = null;
  }
}
