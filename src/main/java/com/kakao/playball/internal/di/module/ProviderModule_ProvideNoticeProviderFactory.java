/*
 * Builds a NoticeProvider by resolving a NoticeService and a Scheduler through their Providers and
 * handing them to ProviderModule.provideNoticeProvider. get() delegates to the static
 * provideInstance, which does the resolving and calls proxyProvideNoticeProvider for the module
 * call and its null check. No result is stored, so each get() produces a fresh module call.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.NoticeService;
import com.kakao.playball.provider.NoticeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideNoticeProviderFactory implements Factory<NoticeProvider> {
  public final ProviderModule module;

  public final Provider<NoticeService> noticeServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideNoticeProviderFactory(
      ProviderModule module,
      Provider<NoticeService> noticeServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.noticeServiceProvider = noticeServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public NoticeProvider get() {
    return provideInstance(module, noticeServiceProvider, schedulerProvider);
  }

  public static NoticeProvider provideInstance(
      ProviderModule module,
      Provider<NoticeService> noticeServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // NoticeService is fetched before Scheduler; if either get() throws, the module is not
    // reached.
    return proxyProvideNoticeProvider(module, noticeServiceProvider.get(), schedulerProvider.get());
  }

  public static NoticeProvider proxyProvideNoticeProvider(
      ProviderModule instance,
      NoticeService noticeService,
      Scheduler scheduler) {
    // A null from the module turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNoticeProvider(noticeService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideNoticeProviderFactory create(
      ProviderModule module,
      Provider<NoticeService> noticeServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideNoticeProviderFactory(module, noticeServiceProvider, schedulerProvider);
  }
}
