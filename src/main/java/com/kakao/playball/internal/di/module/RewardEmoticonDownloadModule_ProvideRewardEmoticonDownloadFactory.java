/*
 * Builds a RewardEmoticonDownloadProvider by resolving a SimpleRequestService, a Scheduler and a
 * CompositeDisposable from their Providers and passing them to
 * RewardEmoticonDownloadModule.provideRewardEmoticonDownload. get() delegates to the static
 * provideInstance, which resolves all three and calls proxyProvideRewardEmoticonDownload, where
 * the result is null-checked. This class holds no instance, so each get() builds a new provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.provider.RewardEmoticonDownloadProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory implements Factory<RewardEmoticonDownloadProvider> {
  public final RewardEmoticonDownloadModule module;

  public final Provider<SimpleRequestService> simpleRequestServiceProvider;

  /**
   * Plain Provider of Scheduler; the module expects the ApiScheduler-qualified one, and this
   * factory does not check which binding it was given.
   */
  public final Provider<Scheduler> schedulerProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory(
      RewardEmoticonDownloadModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    this.module = module;
    this.simpleRequestServiceProvider = simpleRequestServiceProvider;
    this.schedulerProvider = schedulerProvider;
    this.subscriptionProvider = subscriptionProvider;
  }

  @Override
  public RewardEmoticonDownloadProvider get() {
    return provideInstance(module, simpleRequestServiceProvider, schedulerProvider, subscriptionProvider);
  }

  public static RewardEmoticonDownloadProvider provideInstance(
      RewardEmoticonDownloadModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    // Resolution order is service, scheduler, then disposable container; if any Provider throws,
    // the module method is skipped.
    return proxyProvideRewardEmoticonDownload(
        module, simpleRequestServiceProvider.get(), schedulerProvider.get(), subscriptionProvider.get());
  }

  public static RewardEmoticonDownloadProvider proxyProvideRewardEmoticonDownload(
      RewardEmoticonDownloadModule instance,
      SimpleRequestService simpleRequestService,
      Scheduler apiScheduler,
      CompositeDisposable subscription) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideRewardEmoticonDownload(simpleRequestService, apiScheduler, subscription),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the references are stored unchecked.
   */
  public static RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory create(
      RewardEmoticonDownloadModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<CompositeDisposable> subscriptionProvider) {
    return new RewardEmoticonDownloadModule_ProvideRewardEmoticonDownloadFactory(
        module, simpleRequestServiceProvider, schedulerProvider, subscriptionProvider);
  }
}
