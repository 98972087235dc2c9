/*
 * Builds a HomeProvider on request by resolving a FeaturedService and a Scheduler from their
 * Providers and passing both to ProviderModule.provideHomeProvider. get() hands the stored
 * Providers to the static provideInstance, which resolves them and calls proxyProvideHomeProvider,
 * where the module's result is null-checked. No built instance is kept, so every get() runs the
 * module method again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.FeaturedService;
import com.kakao.playball.provider.HomeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideHomeProviderFactory implements Factory<HomeProvider> {
  public final ProviderModule module;

  public final Provider<FeaturedService> featuredServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideHomeProviderFactory(
      ProviderModule module,
      Provider<FeaturedService> featuredServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.featuredServiceProvider = featuredServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public HomeProvider get() {
    return provideInstance(module, featuredServiceProvider, schedulerProvider);
  }

  public static HomeProvider provideInstance(
      ProviderModule module,
      Provider<FeaturedService> featuredServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Arguments are evaluated left to right, so the FeaturedService is resolved before the
    // Scheduler; if either Provider throws, the module method is never called.
    return proxyProvideHomeProvider(module, featuredServiceProvider.get(), schedulerProvider.get());
  }

  public static HomeProvider proxyProvideHomeProvider(
      ProviderModule instance, FeaturedService featuredService, Scheduler scheduler) {
    // A null return from the module becomes a NullPointerException carrying this message, so get()
    // never hands out null.
    return Preconditions.checkNotNull(
        instance.provideHomeProvider(featuredService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideHomeProviderFactory create(
      ProviderModule module,
      Provider<FeaturedService> featuredServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideHomeProviderFactory(module, featuredServiceProvider, schedulerProvider);
  }
}
