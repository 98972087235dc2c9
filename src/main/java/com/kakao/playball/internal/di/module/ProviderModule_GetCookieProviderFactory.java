/*
 * Builds a CookieProvider for the graph from a CookieService, the API scheduler and an AuthPref,
 * each held as a Provider. get() forwards to the static provideInstance, which resolves the three
 * providers and passes the values to proxyGetCookieProvider. That proxy calls
 * ProviderModule.getCookieProvider and turns a null result into a NullPointerException. create()
 * only stores the module and providers, and nothing is resolved until get() runs.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.CookieService;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.CookieProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_GetCookieProviderFactory implements Factory<CookieProvider> {
  public final ProviderModule module;

  public final Provider<CookieService> cookieServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<AuthPref> authPrefProvider;

  public ProviderModule_GetCookieProviderFactory(ProviderModule module,
      Provider<CookieService> cookieServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.cookieServiceProvider = cookieServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public CookieProvider get() {
    return provideInstance(module, cookieServiceProvider, schedulerProvider, authPrefProvider);
  }

  public static CookieProvider provideInstance(ProviderModule module,
      Provider<CookieService> cookieServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    // Dependencies are pulled in parameter order (cookie service, scheduler, auth pref) on every
    // call, and the module method runs again each time. This class therefore holds no
    // CookieProvider of its own.
    return proxyGetCookieProvider(module, cookieServiceProvider.get(), schedulerProvider.get(), authPrefProvider.get());
  }

  public static ProviderModule_GetCookieProviderFactory create(ProviderModule module,
      Provider<CookieService> cookieServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<AuthPref> authPrefProvider) {
    return new ProviderModule_GetCookieProviderFactory(module, cookieServiceProvider, schedulerProvider, authPrefProvider);
  }

  public static CookieProvider proxyGetCookieProvider(ProviderModule instance,
      CookieService cookieService, Scheduler scheduler, AuthPref authPref) {
    return Preconditions.checkNotNull(instance.getCookieProvider(cookieService, scheduler, authPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
