/*
 * Fills the injected fields of BroadcastTermsDialogFragment from providers. injectMembers first
 * sets the tracker through the base dialog's injector, then sets the setting and auth preferences,
 * the presenter and the message dialog. It calls get on each provider once per injection. The
 * static inject methods each assign a single field, for callers that supply the values directly.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BroadcastTermsDialogFragment_MembersInjector implements MembersInjector<BroadcastTermsDialogFragment> {
  /**
   * Feeds the tracker field declared on BaseDialogFragment rather than on the terms fragment.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public BroadcastTermsDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider) {
    this.trackerProvider = trackerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.presenterProvider = presenterProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BroadcastTermsDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider) {
    return new BroadcastTermsDialogFragment_MembersInjector(trackerProvider, settingPrefProvider, authPrefProvider, presenterProvider, playballMessageDialogProvider);
  }

  @Override
  public void injectMembers(BroadcastTermsDialogFragment instance) {
    // Delegates to the base dialog's injector because the tracker field belongs to
    // BaseDialogFragment.
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    instance.settingPref = settingPrefProvider.get();
    instance.authPref = authPrefProvider.get();
    instance.presenter = presenterProvider.get();
    instance.playballMessageDialog = playballMessageDialogProvider.get();
  }

  /**
   * Each static injector assigns one field directly without going through a provider.
   */
  public static void injectSettingPref(BroadcastTermsDialogFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectAuthPref(BroadcastTermsDialogFragment instance, AuthPref authPref) {
    instance.authPref = authPref;
  }

  public static void injectPresenter(BroadcastTermsDialogFragment instance, BroadcastSettingFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlayballMessageDialog(BroadcastTermsDialogFragment instance, PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }
}
