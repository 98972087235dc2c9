/*
 * Builds a SearchProvider by resolving a SearchService and a Scheduler from their Providers and
 * passing them to ProviderModule.provideSearchProvider. get() calls the static provideInstance,
 * which resolves both and hands them to proxyProvideSearchProvider for the module call and null
 * check. Because no result is kept, every get() reaches the module again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.SearchService;
import com.kakao.playball.provider.SearchProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideSearchProviderFactory implements Factory<SearchProvider> {
  public final ProviderModule module;

  public final Provider<SearchService> searchServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideSearchProviderFactory(
      ProviderModule module,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.searchServiceProvider = searchServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SearchProvider get() {
    return provideInstance(module, searchServiceProvider, schedulerProvider);
  }

  public static SearchProvider provideInstance(
      ProviderModule module,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // SearchService is resolved first, then Scheduler; a throwing Provider stops the chain before
    // the module runs.
    return proxyProvideSearchProvider(module, searchServiceProvider.get(), schedulerProvider.get());
  }

  public static SearchProvider proxyProvideSearchProvider(
      ProviderModule instance,
      SearchService searchService,
      Scheduler scheduler) {
    // A null module result is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSearchProvider(searchService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideSearchProviderFactory create(
      ProviderModule module,
      Provider<SearchService> searchServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideSearchProviderFactory(module, searchServiceProvider, schedulerProvider);
  }
}
