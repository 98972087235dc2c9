/*
 * Builds a CastProvider for the graph from four service providers (cast, chat, channel, category)
 * plus the API scheduler. The factory only stores the module and the five Provider references.
 * Work happens in get(), which routes through provideInstance to resolve each dependency and then
 * through proxyProvideCastProvider to call ProviderModule.provideCastProvider. The proxy rejects a
 * null result, so a caller of get() either receives a CastProvider or sees a NullPointerException.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.live.CastService;
import com.kakao.playball.api.live.ChatService;
import com.kakao.playball.api.v1.CategoryService;
import com.kakao.playball.api.v1.ChannelService;
import com.kakao.playball.provider.CastProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideCastProviderFactory implements Factory<CastProvider> {
  public final ProviderModule module;

  public final Provider<CastService> castServiceProvider;

  public final Provider<ChatService> chatServiceProvider;

  public final Provider<ChannelService> channelServiceProvider;

  public final Provider<CategoryService> categoryServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  /**
   * The constructor resolves nothing. Storing Provider references lets the dependencies be looked
   * up later, each time an instance is requested.
   */
  public ProviderModule_ProvideCastProviderFactory(ProviderModule module,
      Provider<CastService> castServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.castServiceProvider = castServiceProvider;
    this.chatServiceProvider = chatServiceProvider;
    this.channelServiceProvider = channelServiceProvider;
    this.categoryServiceProvider = categoryServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public CastProvider get() {
    return provideInstance(module, castServiceProvider, chatServiceProvider, channelServiceProvider, categoryServiceProvider, schedulerProvider);
  }

  public static CastProvider provideInstance(ProviderModule module,
      Provider<CastService> castServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // The five dependencies are resolved left to right in the same order the module method
    // declares them, once per call. No CastProvider is kept here, so repeated calls on this
    // factory invoke the module method each time.
    return proxyProvideCastProvider(module, castServiceProvider.get(), chatServiceProvider.get(), channelServiceProvider.get(), categoryServiceProvider.get(), schedulerProvider.get());
  }

  public static ProviderModule_ProvideCastProviderFactory create(ProviderModule module,
      Provider<CastService> castServiceProvider,
      Provider<ChatService> chatServiceProvider,
      Provider<ChannelService> channelServiceProvider,
      Provider<CategoryService> categoryServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideCastProviderFactory(module, castServiceProvider, chatServiceProvider, channelServiceProvider, categoryServiceProvider, schedulerProvider);
  }

  public static CastProvider proxyProvideCastProvider(ProviderModule instance,
      CastService castService, ChatService chatService, ChannelService channelService,
      CategoryService categoryService, Scheduler scheduler) {
    // The module method is not @Nullable, so a null return is turned into a NullPointerException
    // with this message instead of reaching the injection site.
    return Preconditions.checkNotNull(instance.provideCastProvider(castService, chatService, channelService, categoryService, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
