/*
 * Fills a DonationDialogFragment's dependency fields from six providers. create and the
 * constructor only capture the providers; injectMembers later calls get on each one and writes the
 * results into the fragment, so every injection receives whatever instance its provider hands out
 * at that moment. The static inject methods each set a single field, letting a caller assign one
 * dependency without building the injector.
 */
package com.kakao.playball.ui.donation;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.kakao.playball.base.dialog.BaseDialogFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DonationDialogFragment_MembersInjector implements MembersInjector<DonationDialogFragment> {
  /**
   * trackerProvider is read twice per injection: once for the base dialog fragment's tracker and
   * once for this fragment's own tracker field.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<DonationDialogFragmentPresenterImpl> presenterProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<LinearLayoutManager> layoutManagerProvider;

  public DonationDialogFragment_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<DonationDialogFragmentPresenterImpl> presenterProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  /**
   * Factory equivalent to the constructor, returning the injector through the MembersInjector
   * interface.
   */
  public static MembersInjector<DonationDialogFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<DonationDialogFragmentPresenterImpl> presenterProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<PlayballMessageDialog> playballMessageDialogProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new DonationDialogFragment_MembersInjector(
        trackerProvider,
        presenterProvider,
        imageLoadingDelegatorProvider,
        playballMessageDialogProvider,
        crashReporterProvider,
        layoutManagerProvider);
  }

  @Override
  public void injectMembers(DonationDialogFragment instance) {
    // The base-class injector runs first. Because get is then called a second time for the
    // fragment's own tracker field, the two assignments receive the same object only if the
    // provider returns a shared instance.
    BaseDialogFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // The presenter field receives the concrete DonationDialogFragmentPresenterImpl type from its
    // provider.
    instance.presenter = presenterProvider.get();
    instance.imageLoadingDelegator = imageLoadingDelegatorProvider.get();
    instance.tracker = trackerProvider.get();
    instance.playballMessageDialog = playballMessageDialogProvider.get();
    instance.crashReporter = crashReporterProvider.get();
    instance.layoutManager = layoutManagerProvider.get();
  }

  /**
   * Sets only the fragment's tracker field; unlike injectMembers, it does not call the base-class
   * injector.
   */
  public static void injectTracker(DonationDialogFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectPresenter(
      DonationDialogFragment instance, DonationDialogFragmentPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoadingDelegator(
      DonationDialogFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectPlayballMessageDialog(
      DonationDialogFragment instance, PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  public static void injectCrashReporter(
      DonationDialogFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectLayoutManager(
      DonationDialogFragment instance, LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
