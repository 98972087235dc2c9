/*
 * Builds an AdRequestProvider for the graph by resolving a XylophoneService and the API scheduler,
 * then calling ProviderModule.provideAdRequestProvider with them. The instance method get() and
 * the static provideInstance share one path. Both end in proxyProvideAdRequestProvider, whose null
 * check enforces that the module never hands back null.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.xylophone.XylophoneService;
import com.kakao.playball.provider.AdRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideAdRequestProviderFactory implements Factory<AdRequestProvider> {
  public final ProviderModule module;

  public final Provider<XylophoneService> xylophoneServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideAdRequestProviderFactory(ProviderModule module,
      Provider<XylophoneService> xylophoneServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.xylophoneServiceProvider = xylophoneServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public AdRequestProvider get() {
    return provideInstance(module, xylophoneServiceProvider, schedulerProvider);
  }

  public static AdRequestProvider provideInstance(ProviderModule module,
      Provider<XylophoneService> xylophoneServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Both providers are resolved anew on every call, so a new module call happens for each get()
    // made on this factory.
    return proxyProvideAdRequestProvider(module, xylophoneServiceProvider.get(), schedulerProvider.get());
  }

  public static ProviderModule_ProvideAdRequestProviderFactory create(ProviderModule module,
      Provider<XylophoneService> xylophoneServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideAdRequestProviderFactory(module, xylophoneServiceProvider, schedulerProvider);
  }

  public static AdRequestProvider proxyProvideAdRequestProvider(ProviderModule instance,
      XylophoneService xylophoneService, Scheduler scheduler) {
    // checkNotNull throws a NullPointerException with this message if provideAdRequestProvider
    // returns null, because that method is not @Nullable.
    return Preconditions.checkNotNull(instance.provideAdRequestProvider(xylophoneService, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
