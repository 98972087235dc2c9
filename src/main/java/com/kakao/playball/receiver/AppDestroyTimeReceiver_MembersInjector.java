/*
 * Sets five dependencies into the matching fields of an AppDestroyTimeReceiver: settings
 * preferences, the destroy-time helper, the event bus, the tracker and the foreground state. An
 * instance holds one Provider per dependency. Its injectMembers fetches a value from each Provider
 * and passes it to the static setter of the same kind. The static setters take ready values, so
 * code that already holds the objects, such as the receiver component, can call them without any
 * Provider.
 */
package com.kakao.playball.receiver;

import com.kakao.playball.common.Foreground;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.utils.AppDestroyTime;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppDestroyTimeReceiver_MembersInjector implements MembersInjector<AppDestroyTimeReceiver> {
  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<AppDestroyTime> appDestroyTimeProvider;

  public final Provider<Bus> busProvider;

  public final Provider<Tracker> trackerProvider;

  public final Provider<Foreground> foregroundProvider;

  public AppDestroyTimeReceiver_MembersInjector(Provider<SettingPref> settingPrefProvider,
      Provider<AppDestroyTime> appDestroyTimeProvider, Provider<Bus> busProvider,
      Provider<Tracker> trackerProvider, Provider<Foreground> foregroundProvider) {
    this.settingPrefProvider = settingPrefProvider;
    this.appDestroyTimeProvider = appDestroyTimeProvider;
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
    this.foregroundProvider = foregroundProvider;
  }

  /**
   * Builds an injector exactly as the constructor does. No argument is null-checked, so a null
   * Provider only fails once injectMembers calls get on it.
   */
  public static MembersInjector<AppDestroyTimeReceiver> create(
      Provider<SettingPref> settingPrefProvider, Provider<AppDestroyTime> appDestroyTimeProvider,
      Provider<Bus> busProvider, Provider<Tracker> trackerProvider,
      Provider<Foreground> foregroundProvider) {
    return new AppDestroyTimeReceiver_MembersInjector(settingPrefProvider, appDestroyTimeProvider, busProvider, trackerProvider, foregroundProvider);
  }

  @Override
  public void injectMembers(AppDestroyTimeReceiver instance) {
    // Each Provider is asked anew on every call, so whether two receivers get the same object is
    // decided by the Provider, not by this class.
    injectSettingPref(instance, settingPrefProvider.get());
    injectAppDestroyTime(instance, appDestroyTimeProvider.get());
    injectBus(instance, busProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectForeground(instance, foregroundProvider.get());
  }

  public static void injectSettingPref(AppDestroyTimeReceiver instance, SettingPref settingPref) {
    instance.settingPref = settingPref;
  }

  public static void injectAppDestroyTime(AppDestroyTimeReceiver instance,
      AppDestroyTime appDestroyTime) {
    instance.appDestroyTime = appDestroyTime;
  }

  public static void injectBus(AppDestroyTimeReceiver instance, Bus bus) {
    instance.bus = bus;
  }

  public static void injectTracker(AppDestroyTimeReceiver instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectForeground(AppDestroyTimeReceiver instance, Foreground foreground) {
    instance.foreground = foreground;
  }
}
