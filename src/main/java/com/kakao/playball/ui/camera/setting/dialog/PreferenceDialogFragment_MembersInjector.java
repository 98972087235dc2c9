/*
 * Fills the injected fields of PreferenceDialogFragment from six providers: the tracker held by
 * its base class, then its setting and auth preferences, the broadcast setting presenter, the
 * crash reporter and the bad keyword manager. injectMembers asks each provider for a value on
 * every call and writes the fields in that fixed order. Each field also has a static setter that
 * writes it directly, so one dependency can be set without building the injector.
 */
package com.kakao.playball.ui.camera.setting.dialog;

import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.camera.setting.BadKeywordManager;
import com.kakao.playball.ui.camera.setting.BroadcastSettingFragmentPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreferenceDialogFragment_MembersInjector implements MembersInjector<PreferenceDialogFragment> {
  /**
   * One provider per injected field, stored as passed in and read each time injectMembers runs.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<BadKeywordManager> badKeywordManagerProvider;

  /**
   * Arguments follow the field order used by injectMembers.
   */
  public PreferenceDialogFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<SettingPref> settingPrefProvider, Provider<AuthPref> authPrefProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<BadKeywordManager> badKeywordManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.presenterProvider = presenterProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.badKeywordManagerProvider = badKeywordManagerProvider;
  }

  /**
   * Static factory taking the six providers in the same order as the constructor.
   */
  public static MembersInjector<PreferenceDialogFragment> create(Provider<Tracker> trackerProvider,
      Provider<SettingPref> settingPrefProvider, Provider<AuthPref> authPrefProvider,
      Provider<BroadcastSettingFragmentPresenterImpl> presenterProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<BadKeywordManager> badKeywordManagerProvider) {
    return new PreferenceDialogFragment_MembersInjector(trackerProvider, settingPrefProvider, authPrefProvider, presenterProvider, crashReporterProvider, badKeywordManagerProvider);
  }

  @Override
  public void injectMembers(PreferenceDialogFragment instance) {
    // The tracker is set through the base class's injector before the fields declared on this
    // fragment.
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
    injectAuthPref(instance, authPrefProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectBadKeywordManager(instance, badKeywordManagerProvider.get());
  }

  /**
   * Each setter below assigns one field directly on the given fragment.
   */
  public static void injectSettingPref(PreferenceDialogFragment instance,
      SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectAuthPref(PreferenceDialogFragment instance, AuthPref authPref) {
    instance.authPref = authPref;
  }

  public static void injectPresenter(PreferenceDialogFragment instance,
      BroadcastSettingFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectCrashReporter(PreferenceDialogFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectBadKeywordManager(PreferenceDialogFragment instance,
      BadKeywordManager badKeywordManager) {
    instance.badKeywordManager = badKeywordManager;
  }
}
