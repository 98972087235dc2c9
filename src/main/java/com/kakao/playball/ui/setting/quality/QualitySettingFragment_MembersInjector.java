/*
 * Writes a Tracker and a SettingPref into a QualitySettingFragment's public fields. It does this
 * either from providers held by an instance, or through the static setters that the component
 * calls directly. injectMembers first runs the base fragment's tracker injection and then this
 * class's two setters, calling the tracker provider once for each write.
 */
package com.kakao.playball.ui.setting.quality;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QualitySettingFragment_MembersInjector
    implements MembersInjector<QualitySettingFragment> {
  public final Provider<Tracker> trackerProvider;
  public final Provider<SettingPref> settingPrefProvider;

  public QualitySettingFragment_MembersInjector(
      Provider<Tracker> trackerProvider, Provider<SettingPref> settingPrefProvider) {
    this.trackerProvider = trackerProvider;
    this.settingPrefProvider = settingPrefProvider;
  }

  public static MembersInjector<QualitySettingFragment> create(
      Provider<Tracker> trackerProvider, Provider<SettingPref> settingPrefProvider) {
    return new QualitySettingFragment_MembersInjector(trackerProvider, settingPrefProvider);
  }

  @Override
  public void injectMembers(QualitySettingFragment instance) {
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSettingPref(instance, settingPrefProvider.get());
  }

  /**
   * Plain field assignment with no null check; any null checking is left to the caller.
   */
  public static void injectTracker(QualitySettingFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSettingPref(QualitySettingFragment instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }
}
