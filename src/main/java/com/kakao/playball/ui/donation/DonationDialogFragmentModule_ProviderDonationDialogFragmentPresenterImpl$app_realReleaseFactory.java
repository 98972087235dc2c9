/*
 * Produces a DonationDialogFragmentPresenterImpl from the module's provider method. The factory
 * holds the module plus four Providers. get() passes them to provideInstance, which resolves each
 * Provider to its current value. The static proxy then has the module build the presenter and
 * rejects a null result with NullPointerException. The component uses create() so it can wrap the
 * factory in a caching provider.
 */
package com.kakao.playball.ui.donation;

import com.kakao.playball.provider.DonationProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DonationDialogFragmentModule_ProviderDonationDialogFragmentPresenterImpl$app_realReleaseFactory
    implements Factory<DonationDialogFragmentPresenterImpl> {
  public final DonationDialogFragmentModule module;

  /**
   * Dependencies are held as Providers rather than values, so nothing is fetched until get() runs.
   */
  public final Provider<DonationProvider> donationProvider;

  public final Provider<CompositeDisposable> subscriptionProvider;

  public final Provider<Scheduler> schedulerProvider;

  public final Provider<Tracker> trackerProvider;

  public DonationDialogFragmentModule_ProviderDonationDialogFragmentPresenterImpl$app_realReleaseFactory(
      DonationDialogFragmentModule module,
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
  public DonationDialogFragmentPresenterImpl get() {
    return provideInstance(
        module, donationProvider, subscriptionProvider, schedulerProvider, trackerProvider);
  }

  public static DonationDialogFragmentPresenterImpl provideInstance(
      DonationDialogFragmentModule module,
      Provider<DonationProvider> donationProvider,
      Provider<CompositeDisposable> subscriptionProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Tracker> trackerProvider) {
    // The Provider get() calls run in argument order: donation provider, disposable, scheduler,
    // tracker. If any one throws, the module is never called.
    return proxyProviderDonationDialogFragmentPresenterImpl$app_realRelease(
        module,
        donationProvider.get(),
        subscriptionProvider.get(),
        schedulerProvider.get(),
        trackerProvider.get());
  }

  public static DonationDialogFragmentModule_ProviderDonationDialogFragmentPresenterImpl$app_realReleaseFactory
      create(
          DonationDialogFragmentModule module,
          Provider<DonationProvider> donationProvider,
          Provider<CompositeDisposable> subscriptionProvider,
          Provider<Scheduler> schedulerProvider,
          Provider<Tracker> trackerProvider) {
    return new DonationDialogFragmentModule_ProviderDonationDialogFragmentPresenterImpl$app_realReleaseFactory(
        module, donationProvider, subscriptionProvider, schedulerProvider, trackerProvider);
  }

  /**
   * Static, so callers that already hold plain values can skip the Provider layer.
   */
  public static DonationDialogFragmentPresenterImpl
      proxyProviderDonationDialogFragmentPresenterImpl$app_realRelease(
          DonationDialogFragmentModule instance,
          DonationProvider donationProvider,
          CompositeDisposable subscription,
          Scheduler scheduler,
          Tracker tracker) {
    return Preconditions.checkNotNull(
        instance.providerDonationDialogFragmentPresenterImpl$app_realRelease(
            donationProvider, subscription, scheduler, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
