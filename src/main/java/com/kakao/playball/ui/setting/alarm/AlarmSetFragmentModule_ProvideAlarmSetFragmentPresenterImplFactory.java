/*
 * Dagger factory that produces the presenter for AlarmSetFragmentModule. It holds the module and
 * one provider per dependency, resolves the providers only when get runs, and calls the module's
 * provide method through the static proxy. The proxy rejects a null result with a
 * NullPointerException carrying its message, because the provide method is not marked nullable.
 */
package com.kakao.playball.ui.setting.alarm;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlarmSetFragmentModule_ProvideAlarmSetFragmentPresenterImplFactory
    implements Factory<AlarmSetFragmentPresenterImpl> {
  /**
   * Module instance whose provide method builds the presenter. The five providers below supply
   * that method's arguments, in order.
   */
  public final AlarmSetFragmentModule module;
  public final Provider<SettingPref> settingPrefProvider;
  public final Provider<AuthPref> authPrefProvider;
  public final Provider<TemporaryPref> temporaryPrefProvider;
  public final Provider<PushApiProvider> pushApiProvider;
  public final Provider<Tracker> trackerProvider;

  public AlarmSetFragmentModule_ProvideAlarmSetFragmentPresenterImplFactory(
      AlarmSetFragmentModule module,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.settingPrefProvider = settingPrefProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.pushApiProvider = pushApiProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Each call asks every provider again and calls the module again. No instance is cached in this
   * factory.
   */
  @Override
  public AlarmSetFragmentPresenterImpl get() {
    return provideInstance(
        module,
        settingPrefProvider,
        authPrefProvider,
        temporaryPrefProvider,
        pushApiProvider,
        trackerProvider);
  }

  /**
   * Static form that needs no factory instance. It unwraps the providers in constructor order and
   * passes the values on.
   */
  public static AlarmSetFragmentPresenterImpl provideInstance(
      AlarmSetFragmentModule module,
      Provider<SettingPref> settingPrefProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider,
      Provider<PushApiProvider> pushApiProvider,
      Provider<Tracker> trackerProvider) {
    return proxyProvideAlarmSetFragmentPresenterImpl(
        module,
        settingPrefProvider.get(),
        authPrefProvider.get(),
        temporaryPrefProvider.get(),
        pushApiProvider.get(),
        trackerProvider.get());
  }

  /**
   * Only stores the module and providers; nothing is resolved until get is called.
   */
  public static AlarmSetFragmentModule_ProvideAlarmSetFragmentPresenterImplFactory
      create(
          AlarmSetFragmentModule module,
          Provider<SettingPref> settingPrefProvider,
          Provider<AuthPref> authPrefProvider,
          Provider<TemporaryPref> temporaryPrefProvider,
          Provider<PushApiProvider> pushApiProvider,
          Provider<Tracker> trackerProvider) {
    return new AlarmSetFragmentModule_ProvideAlarmSetFragmentPresenterImplFactory(
        module,
        settingPrefProvider,
        authPrefProvider,
        temporaryPrefProvider,
        pushApiProvider,
        trackerProvider);
  }

  /** Proxies {@link AlarmSetFragmentModule#provideAlarmSetFragmentPresenterImpl} */
  public static AlarmSetFragmentPresenterImpl proxyProvideAlarmSetFragmentPresenterImpl(
      AlarmSetFragmentModule instance,
      SettingPref settingPref,
      AuthPref authPref,
      TemporaryPref temporaryPref,
      PushApiProvider pushApiProvider,
      Tracker tracker) {
    // Throws a NullPointerException with this message if the module's method returns null.
    return Preconditions.checkNotNull(
        instance.provideAlarmSetFragmentPresenterImpl(
            settingPref, authPref, temporaryPref, pushApiProvider, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
