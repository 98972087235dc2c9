/*
 * Builds a CookieHistoryPresenterImpl from a CookieHistoryModule, a CookieProvider source and an
 * Executor source. get() hands the stored providers to provideInstance, which resolves both values
 * and passes them to proxyProvidePresenter, where the module's providePresenter builds the
 * presenter. The factory keeps no instance of its own, so each get() asks the module again;
 * DaggerCookieHistoryComponent wraps it in DoubleCheck to get a single presenter.
 */
package com.kakao.playball.ui.cookie.history;

import com.kakao.playball.provider.CookieProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class CookieHistoryModule_ProvidePresenterFactory implements Factory<CookieHistoryPresenterImpl> {
  public final CookieHistoryModule module;

  public final Provider<CookieProvider> cookieProvider;

  public final Provider<Executor> executorProvider;

  public CookieHistoryModule_ProvidePresenterFactory(
      CookieHistoryModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.cookieProvider = cookieProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public CookieHistoryPresenterImpl get() {
    return provideInstance(module, cookieProvider, executorProvider);
  }

  public static CookieHistoryModule_ProvidePresenterFactory create(
      CookieHistoryModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<Executor> executorProvider) {
    return new CookieHistoryModule_ProvidePresenterFactory(module, cookieProvider, executorProvider);
  }

  public static CookieHistoryPresenterImpl provideInstance(
      CookieHistoryModule module,
      Provider<CookieProvider> cookieProvider,
      Provider<Executor> executorProvider) {
    // Both dependencies are fetched here on every call rather than at construction, so the
    // providers are not queried until a presenter is requested.
    return proxyProvidePresenter(module, cookieProvider.get(), executorProvider.get());
  }

  public static CookieHistoryPresenterImpl proxyProvidePresenter(
      CookieHistoryModule instance, CookieProvider cookieProvider, Executor executor) {
    // A null from providePresenter is turned into a NullPointerException carrying this message
    // instead of being handed to the fragment.
    return Preconditions.checkNotNull(
        instance.providePresenter(cookieProvider, executor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
