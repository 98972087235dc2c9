/*
 * Fills SettingActivity's injected fields from Dagger Providers. injectMembers first sets the
 * fields inherited from the base activity through BaseActivity_MembersInjector, then this
 * activity's presenter, dialogs, tracker and preferences, resolving each provider at that moment.
 * The static inject methods each set one field, for callers that already hold the value.
 */
package com.kakao.playball.ui.setting;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<SettingActivityPresenterImpl> presenterProvider;

  public final Provider<LoadingDialog> loadingDialogProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public final Provider<DebugPref> debugPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  /**
   * Stores the providers only; nothing is resolved until injectMembers runs.
   */
  public SettingActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<SettingActivityPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<DebugPref> debugPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
    this.debugPrefProvider = debugPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
  }

  /**
   * Returns a new injector typed as the MembersInjector interface; it is equivalent to calling the
   * constructor.
   */
  public static MembersInjector<SettingActivity> create(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<SettingActivityPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<DebugPref> debugPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
      return new SettingActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider, loadingDialogProvider, playballMessageDialogProvider, debugPrefProvider, temporaryPrefProvider);
  }

  /**
   * Assigns all fields in one pass, so if a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    instance.presenter = presenterProvider.get();
    instance.loadingDialog = loadingDialogProvider.get();
    instance.playballMessageDialog = playballMessageDialogProvider.get();
    // trackerProvider is resolved a second time for instance.tracker. That value is the same
    // object the base injector received only if the provider returns one instance each time.
    instance.tracker = trackerProvider.get();
    instance.debugPref = debugPrefProvider.get();
    instance.temporaryPref = temporaryPrefProvider.get();
  }

  public static void injectTracker(SettingActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The parameter is typed Object and cast, so passing anything other than a
   * SettingActivityPresenterImpl throws ClassCastException here.
   */
  public static void injectPresenter(SettingActivity instance, Object presenter) {
    instance.presenter = (SettingActivityPresenterImpl) presenter;
  }

  public static void injectLoadingDialog(SettingActivity instance,
      LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectPlayballMessageDialog(SettingActivity instance,
      PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  /**
   * A plain assignment with no null check, so a null value is stored as it is.
   */
  public static void injectDebugPref(SettingActivity instance, DebugPref debugPref) {
    instance.debugPref = debugPref;
  }

  public static void injectTemporaryPref(SettingActivity instance,
      TemporaryPref temporaryPref) {
    instance.temporaryPref = temporaryPref;
  }
}
