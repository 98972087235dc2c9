/*
 * Builds a KlimtApiProvider on request from a KlimtApiService and a Scheduler, both resolved
 * through Providers and passed to ProviderModule.provideKlimtApiProvider. get() goes through the
 * static provideInstance, which calls get() on each Provider and forwards the results to
 * proxyProvideKlimtApiProvider for the call and null check. Nothing is cached here, so two get()
 * calls yield two module calls.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.KlimtApiService;
import com.kakao.playball.provider.KlimtApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideKlimtApiProviderFactory implements Factory<KlimtApiProvider> {
  public final ProviderModule module;

  public final Provider<KlimtApiService> klimtApiServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideKlimtApiProviderFactory(
      ProviderModule module,
      Provider<KlimtApiService> klimtApiServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.klimtApiServiceProvider = klimtApiServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public KlimtApiProvider get() {
    return provideInstance(module, klimtApiServiceProvider, schedulerProvider);
  }

  public static KlimtApiProvider provideInstance(
      ProviderModule module,
      Provider<KlimtApiService> klimtApiServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // The service is resolved first and the scheduler second; a failure in either stops before the
    // module is invoked.
    return proxyProvideKlimtApiProvider(module, klimtApiServiceProvider.get(), schedulerProvider.get());
  }

  public static KlimtApiProvider proxyProvideKlimtApiProvider(
      ProviderModule instance,
      KlimtApiService klimtApiService,
      Scheduler scheduler) {
    // Rejects a null result from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(
        instance.provideKlimtApiProvider(klimtApiService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the references are stored as passed, with no null check at
   * this point.
   */
  public static ProviderModule_ProvideKlimtApiProviderFactory create(
      ProviderModule module,
      Provider<KlimtApiService> klimtApiServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideKlimtApiProviderFactory(module, klimtApiServiceProvider, schedulerProvider);
  }
}
