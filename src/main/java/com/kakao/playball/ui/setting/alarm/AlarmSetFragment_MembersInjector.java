/*
 * Fills an AlarmSetFragment's injected fields from three providers: the tracker through the base
 * fragment's injector, then the presenter and SettingPref directly. Each injectMembers call asks
 * every provider for one value, so whether instances are shared depends on the providers passed
 * in.
 */
package com.kakao.playball.ui.setting.alarm;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlarmSetFragment_MembersInjector
    implements MembersInjector<AlarmSetFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<AlarmSetFragmentPresenterImpl> presenterProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public AlarmSetFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<AlarmSetFragmentPresenterImpl> presenterProvider,
      Provider<SettingPref> settingPrefProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.settingPrefProvider = settingPrefProvider;
  }

  public static MembersInjector<AlarmSetFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<AlarmSetFragmentPresenterImpl> presenterProvider,
      Provider<SettingPref> settingPrefProvider) {
    return new AlarmSetFragment_MembersInjector(
        trackerProvider, presenterProvider, settingPrefProvider);
  }

  /**
   * The tracker is set through BaseFragment_MembersInjector, the same helper the component uses,
   * so both injection paths fill that field the same way.
   */
  @Override
  public void injectMembers(AlarmSetFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
  }

  /**
   * Takes Object and casts, so passing anything other than an AlarmSetFragmentPresenterImpl fails
   * with ClassCastException during injection.
   */
  public static void injectPresenter(AlarmSetFragment instance, Object presenter) {
    instance.presenter = (AlarmSetFragmentPresenterImpl) presenter;
  }

  public static void injectSettingPref(AlarmSetFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
