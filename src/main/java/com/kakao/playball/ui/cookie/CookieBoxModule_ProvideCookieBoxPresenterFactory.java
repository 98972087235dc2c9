/*
 * Supplies a CookieBoxPresenterImpl by asking the auth preference provider for an AuthPref and
 * handing it to the module's provideCookieBoxPresenter. Each get call repeats that work, so any
 * caching must come from whatever wraps this factory.
 */
package com.kakao.playball.ui.cookie;

import com.kakao.playball.preferences.AuthPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CookieBoxModule_ProvideCookieBoxPresenterFactory implements Factory<CookieBoxPresenterImpl> {
  public final CookieBoxModule module;

  public final Provider<AuthPref> authPrefProvider;

  public CookieBoxModule_ProvideCookieBoxPresenterFactory(CookieBoxModule module,
      Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public CookieBoxPresenterImpl get() {
    return provideInstance(module, authPrefProvider);
  }

  public static CookieBoxPresenterImpl provideInstance(CookieBoxModule module,
      Provider<AuthPref> authPrefProvider) {
    // The AuthPref is fetched anew on every call rather than held by the factory.
    return proxyProvideCookieBoxPresenter(module, authPrefProvider.get());
  }

  public static CookieBoxModule_ProvideCookieBoxPresenterFactory create(CookieBoxModule module,
      Provider<AuthPref> authPrefProvider) {
    return new CookieBoxModule_ProvideCookieBoxPresenterFactory(module, authPrefProvider);
  }

  public static CookieBoxPresenterImpl proxyProvideCookieBoxPresenter(CookieBoxModule instance,
      AuthPref authPref) {
    // A null presenter from the module stops here with a NullPointerException instead of reaching
    // injection.
    return Preconditions.checkNotNull(instance.provideCookieBoxPresenter(authPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
