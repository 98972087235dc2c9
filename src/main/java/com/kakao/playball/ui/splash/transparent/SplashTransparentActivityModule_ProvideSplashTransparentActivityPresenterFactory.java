/*
 * Turns the module's presenter-providing method into a Factory that holds the module and four
 * Providers. Each get() resolves all four providers and passes their values to
 * provideSplashTransparentActivityPresenter. Because get() calls the module every time, each call
 * can produce a new presenter; the component wraps this factory in DoubleCheck to keep just one. A
 * null presenter from the module becomes a NullPointerException.
 */
package com.kakao.playball.ui.splash.transparent;

import com.kakao.playball.common.Foreground;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.VarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SplashTransparentActivityModule_ProvideSplashTransparentActivityPresenterFactory
    implements Factory<SplashTransparentActivityPresenter> {
  public final SplashTransparentActivityModule module;

  public final Provider<VarProvider> varProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<SettingPref> settingPrefProvider;

  public final Provider<Foreground> foregroundProvider;

  public SplashTransparentActivityModule_ProvideSplashTransparentActivityPresenterFactory(
      SplashTransparentActivityModule module,
      Provider<VarProvider> varProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Foreground> foregroundProvider) {
    this.module = module;
    this.varProvider = varProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.foregroundProvider = foregroundProvider;
  }

  @Override
  public SplashTransparentActivityPresenter get() {
    return provideInstance(
        module, varProvider, subscriptionProvider, settingPrefProvider, foregroundProvider);
  }

  /**
   * Resolves the providers in the order VarProvider, CompositeDisposable, SettingPref, Foreground
   * before the module runs. A null from any application-component getter behind them therefore
   * fails before a presenter is attempted.
   */
  public static SplashTransparentActivityPresenter provideInstance(
      SplashTransparentActivityModule module,
      Provider<VarProvider> varProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Foreground> foregroundProvider) {
    return proxyProvideSplashTransparentActivityPresenter(
        module, varProvider.get(), subscriptionProvider.get(), settingPrefProvider.get(), foregroundProvider.get());
  }

  /**
   * Stores references only; no provider is called until get().
   */
  public static SplashTransparentActivityModule_ProvideSplashTransparentActivityPresenterFactory
      create(
          SplashTransparentActivityModule module,
          Provider<VarProvider> varProvider,
          Provider<CompositeDisposable> subscriptionProvider,
          Provider<SettingPref> settingPrefProvider,
          Provider<Foreground> foregroundProvider) {
    return new SplashTransparentActivityModule_ProvideSplashTransparentActivityPresenterFactory(
        module, varProvider, subscriptionProvider, settingPrefProvider, foregroundProvider);
  }

  /**
   * Takes already-resolved values, so it can be called without a factory instance.
   */
  public static SplashTransparentActivityPresenter proxyProvideSplashTransparentActivityPresenter(
      SplashTransparentActivityModule instance,
      VarProvider varProvider,
      CompositeDisposable subscriptionProvider,
      SettingPref settingPrefProvider,
      Foreground foregroundProvider) {
    // The module's result must be non-null; null throws NullPointerException with this message
    // instead of reaching the activity's presenter field.
    return Preconditions.checkNotNull(
        instance.provideSplashTransparentActivityPresenter(
            varProvider, subscriptionProvider, settingPrefProvider, foregroundProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
