/*
 * Adapts the module's presenter method to Dagger's Factory interface. The factory holds the module
 * and three providers for the var provider, the disposable container and the setting preference.
 * get() goes through provideInstance, which resolves each provider at call time and hands the
 * concrete values to the proxy. The proxy calls the module and rejects a null presenter with
 * NullPointerException. The factory keeps no instance, so any single-instance behaviour comes from
 * a wrapper such as the component's DoubleCheck.
 */
package com.kakao.playball.ui.splash;

import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.VarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashActivityPresenterImplFactory implements Factory<SplashActivityPresenterImpl> {
  public final SplashActivityModule module;

  public final Provider<VarProvider> varProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public SplashActivityModule_ProvideSplashActivityPresenterImplFactory(SplashActivityModule module, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider, Provider<SettingPref> settingPrefProvider) {
    this.module = module;
    this.varProvider = varProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.settingPrefProvider = settingPrefProvider;
  }

  @Override
  public SplashActivityPresenterImpl get() {
    return provideInstance(module, varProvider, subscriptionProvider, settingPrefProvider);
  }

  /**
   * The providers are read in argument order: var provider, then disposable container, then
   * setting preference. With the component's adapters, each read queries the application
   * component, and a null there throws before the module is reached.
   */
  public static SplashActivityPresenterImpl provideInstance(SplashActivityModule module, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider, Provider<SettingPref> settingPrefProvider) {
    return proxyProvideSplashActivityPresenterImpl(module, varProvider.get(), subscriptionProvider.get(), settingPrefProvider.get());
  }

  public static SplashActivityModule_ProvideSplashActivityPresenterImplFactory create(SplashActivityModule module, Provider<VarProvider> varProvider, Provider<CompositeDisposable> subscriptionProvider, Provider<SettingPref> settingPrefProvider) {
    return new SplashActivityModule_ProvideSplashActivityPresenterImplFactory(module, varProvider, subscriptionProvider, settingPrefProvider);
  }

  /**
   * Callers that already hold the three values can use this without building a factory. The
   * argument named subscriptionProvider is the container itself, not a Provider.
   */
  public static SplashActivityPresenterImpl proxyProvideSplashActivityPresenterImpl(SplashActivityModule instance, VarProvider varProvider, CompositeDisposable subscriptionProvider, SettingPref settingPrefProvider) {
    return Preconditions.checkNotNull(instance.provideSplashActivityPresenterImpl(varProvider, subscriptionProvider, settingPrefProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
