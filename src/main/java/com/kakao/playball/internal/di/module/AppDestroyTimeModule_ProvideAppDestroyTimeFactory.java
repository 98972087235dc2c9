/*
 * Supplies an AppDestroyTimer by resolving a Context, a SettingPref and a Bus from their providers
 * and handing them to AppDestroyTimeModule.provideAppDestroyTime, refusing a null result. get
 * forwards to provideInstance, which unwraps the three providers and calls
 * proxyProvideAppDestroyTime. The factory keeps no built timer, so each get call asks all three
 * providers and runs the module method again.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.SettingPref;
import app.util.AppDestroyTimer;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppDestroyTimeModule_ProvideAppDestroyTimeFactory implements Factory<AppDestroyTimer> {
  /**
   * Module on which provideAppDestroyTime is called; it is stored unchecked, so a null module
   * fails with a NullPointerException only when get runs.
   */
  public final AppDestroyTimeModule module;
  public final Provider<Context> contextProvider;
  public final Provider<SettingPref> settingPrefProvider;
  public final Provider<Bus> busProvider;

  public AppDestroyTimeModule_ProvideAppDestroyTimeFactory(AppDestroyTimeModule module,
      Provider<Context> contextProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.busProvider = busProvider;
  }

  @Override
  public AppDestroyTimer get() {
    return provideInstance(module, contextProvider, settingPrefProvider, busProvider);
  }

  public static AppDestroyTimer provideInstance(AppDestroyTimeModule module,
      Provider<Context> contextProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider) {
    // Arguments are evaluated left to right, so the providers are asked in the order context,
    // SettingPref, Bus before the module method runs; a failure in any of them ends the call
    // there.
    return proxyProvideAppDestroyTime(module,
        contextProvider.get(),
        settingPrefProvider.get(),
        busProvider.get());
  }

  /**
   * Only keeps the module and providers. No AppDestroyTimer is built until get().
   */
  public static AppDestroyTimeModule_ProvideAppDestroyTimeFactory create(
      AppDestroyTimeModule module,
      Provider<Context> contextProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider) {
    return new AppDestroyTimeModule_ProvideAppDestroyTimeFactory(module,
        contextProvider,
        settingPrefProvider,
        busProvider);
  }

  public static AppDestroyTimer proxyProvideAppDestroyTime(AppDestroyTimeModule instance,
      Context context,
      SettingPref settingPref,
      Bus bus) {
    // A null timer from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideAppDestroyTime(context, settingPref, bus),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
