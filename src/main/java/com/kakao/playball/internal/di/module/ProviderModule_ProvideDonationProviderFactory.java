/*
 * Builds a DonationProvider for the graph from the API scheduler and a LiveLinkServiceCompat.
 * Unlike the other factories, the scheduler comes first throughout, in the fields, the
 * constructor, create, provideInstance and the proxy, following
 * ProviderModule.provideDonationProvider's parameter order. get() resolves both providers and
 * calls the module through proxyProvideDonationProvider, which rejects a null result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.LiveLinkServiceCompat;
import com.kakao.playball.provider.DonationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideDonationProviderFactory implements Factory<DonationProvider> {
  public final ProviderModule module;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider;

  public ProviderModule_ProvideDonationProviderFactory(ProviderModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.liveLinkServiceCompatProvider = liveLinkServiceCompatProvider;
  }

  @Override
  public DonationProvider get() {
    return provideInstance(module, schedulerProvider, liveLinkServiceCompatProvider);
  }

  public static DonationProvider provideInstance(ProviderModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider) {
    // The scheduler is resolved before the live-link service, and both lookups and the module call
    // repeat on every call, so no DonationProvider is held here.
    return proxyProvideDonationProvider(module, schedulerProvider.get(), liveLinkServiceCompatProvider.get());
  }

  public static ProviderModule_ProvideDonationProviderFactory create(ProviderModule module,
      Provider<Scheduler> schedulerProvider,
      Provider<LiveLinkServiceCompat> liveLinkServiceCompatProvider) {
    return new ProviderModule_ProvideDonationProviderFactory(module, schedulerProvider, liveLinkServiceCompatProvider);
  }

  public static DonationProvider proxyProvideDonationProvider(ProviderModule instance,
      Scheduler scheduler, LiveLinkServiceCompat liveLinkServiceCompat) {
    // A null return from provideDonationProvider is turned into a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(instance.provideDonationProvider(scheduler, liveLinkServiceCompat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
