/*
 * Creates a FanRankFragmentPresenter by resolving four providers and passing their values to
 * RankFragmentModule's fan presenter method. get() delegates to provideInstance, which calls each
 * provider's get() once per request, in the order donation, subscription, scheduler, tracker.
 * Nothing is cached here, so every call builds a new presenter. The component gets single-instance
 * behavior by wrapping this factory in DoubleCheck.
 */
package com.kakao.playball.ui.player.live.rank;

import com.kakao.playball.provider.DonationProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.player.live.rank.fan.FanRankFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RankFragmentModule_ProvideFanRankFragmentPresenter$app_realReleaseFactory
    implements Factory<FanRankFragmentPresenter> {
  public final RankFragmentModule module;

  public final Provider<DonationProvider> donationProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<Tracker> trackerProvider;

  /**
   * Stores the providers unresolved, so nothing is read from the ApplicationComponent until get()
   * runs.
   */
  public RankFragmentModule_ProvideFanRankFragmentPresenter$app_realReleaseFactory(
      RankFragmentModule module,
      Provider<DonationProvider> donationProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Tracker> trackerProvider) {
    this.module = module;
    this.donationProvider = donationProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public FanRankFragmentPresenter get() {
    return provideInstance(
        module, donationProvider, subscriptionProvider, schedulerProvider, trackerProvider);
  }

  public static FanRankFragmentPresenter provideInstance(
      RankFragmentModule module,
      Provider<DonationProvider> donationProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Tracker> trackerProvider) {
    // Each provider is resolved here on every call. A null from any of the component-backed
    // providers throws before the module method runs.
    return proxyProvideFanRankFragmentPresenter$app_realRelease(
        module,
        donationProvider.get(),
        subscriptionProvider.get(),
        schedulerProvider.get(),
        trackerProvider.get());
  }

  /**
   * Static entry point used by the component's initialize, equivalent to calling the constructor.
   */
  public static RankFragmentModule_ProvideFanRankFragmentPresenter$app_realReleaseFactory create(
      RankFragmentModule module,
      Provider<DonationProvider> donationProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Tracker> trackerProvider) {
    return new RankFragmentModule_ProvideFanRankFragmentPresenter$app_realReleaseFactory(
        module, donationProvider, subscriptionProvider, schedulerProvider, trackerProvider);
  }

  public static FanRankFragmentPresenter proxyProvideFanRankFragmentPresenter$app_realRelease(
      RankFragmentModule instance,
      DonationProvider donationProvider,
      CompositeDisposable subscriptionProvider,
      Scheduler schedulerProvider,
      Tracker trackerProvider) {
    // A null presenter from the module method is rejected with a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(
        instance.provideFanRankFragmentPresenter$app_realRelease(
            donationProvider, subscriptionProvider, schedulerProvider, trackerProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
