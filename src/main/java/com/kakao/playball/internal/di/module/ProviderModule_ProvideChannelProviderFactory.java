/*
 * Builds a ChannelProvider for the graph by resolving a ChannelService and the API scheduler and
 * passing both to ProviderModule.provideChannelProvider. get(), provideInstance and
 * proxyProvideChannelProvider form one chain, and the last step applies the null check. create()
 * is the static counterpart of the constructor and stores the same three references.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.provider.ChannelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideChannelProviderFactory implements Factory<ChannelProvider> {
  public final ProviderModule module;

  public final Provider<ChannelService> channelServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideChannelProviderFactory(ProviderModule module,
      Provider<ChannelService> channelServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.channelServiceProvider = channelServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ChannelProvider get() {
    return provideInstance(module, channelServiceProvider, schedulerProvider);
  }

  public static ChannelProvider provideInstance(ProviderModule module,
      Provider<ChannelService> channelServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // Each call resolves both providers again and calls the module method again, so this class
    // caches nothing.
    return proxyProvideChannelProvider(module, channelServiceProvider.get(), schedulerProvider.get());
  }

  public static ProviderModule_ProvideChannelProviderFactory create(ProviderModule module,
      Provider<ChannelService> channelServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideChannelProviderFactory(module, channelServiceProvider, schedulerProvider);
  }

  public static ChannelProvider proxyProvideChannelProvider(ProviderModule instance,
      ChannelService channelService, Scheduler scheduler) {
    // A null ChannelProvider from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideChannelProvider(channelService, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
