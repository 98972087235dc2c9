/*
 * Fills the dependency fields of a SelectedTickerDialog from three providers. The constructor or
 * create captures the providers. Each injectMembers call then asks every provider for a value and
 * writes it into the dialog: the tracker goes through the base dialog's injector, and the Gson and
 * image-loading delegator go through the static helpers below.
 */
package com.kakao.playball.ui.ticker;

import com.google.gson.Gson;
import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedTickerDialog_MembersInjector implements MembersInjector<SelectedTickerDialog> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public SelectedTickerDialog_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider) {
    this.trackerProvider = trackerProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
  }

  public static MembersInjector<SelectedTickerDialog> create(
      Provider<Tracker> trackerProvider,
      Provider<Gson> gsonProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider) {
    return new SelectedTickerDialog_MembersInjector(trackerProvider, gsonProvider, imageLoadingDelegatorProvider);
  }

  @Override
  public void injectMembers(SelectedTickerDialog instance) {
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectGson(instance, gsonProvider.get());
    injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
  }

  /**
   * Writes one field directly, apart from injectMembers. The dialog field must be reachable from
   * this package.
   */
  public static void injectGson(SelectedTickerDialog instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectImageLoadingDelegator(SelectedTickerDialog instance,
      ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }
}
