/*
 * Dagger members injector for ProfileFormEditFragment. It keeps one javax.inject.Provider per
 * dependency, and injectMembers asks each for an instance and writes it into a fragment field. The
 * Tracker goes through the base fragment's injector first, then the static helpers here set the
 * presenter, loading dialog, image loading delegator, crash reporter and message dialog in that
 * order. The static helpers can also be called one by one to set a single field, e.g. to swap a
 * dependency in a test.
 */
package com.kakao.playball.ui.auth.profile;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFormEditFragment_MembersInjector implements MembersInjector<ProfileFormEditFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<ProfileFormEditFragmentPresenterImpl> presenterProvider;

  public final Provider<LoadingDialog> loadingDialogProvider;

  public final Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public final Provider<PlayballMessageDialog> messageDialogProvider;

  public ProfileFormEditFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<ProfileFormEditFragmentPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PlayballMessageDialog> messageDialogProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.imageLoadingDelegatorProvider = imageLoadingDelegatorProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.messageDialogProvider = messageDialogProvider;
  }

  /**
   * Static factory that only passes the six providers to the constructor.
   */
  public static MembersInjector<ProfileFormEditFragment> create(
      Provider<Tracker> trackerProvider,
      Provider<ProfileFormEditFragmentPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider,
      Provider<ImageLoadingDelegator> imageLoadingDelegatorProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<PlayballMessageDialog> messageDialogProvider) {
    return new ProfileFormEditFragment_MembersInjector(trackerProvider, presenterProvider, loadingDialogProvider, imageLoadingDelegatorProvider, crashReporterProvider, messageDialogProvider);
  }


  @Override
  public void injectMembers(ProfileFormEditFragment instance) {
    // Each get() may return a new or a shared instance, depending on how the binding is scoped in
    // the component.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectImageLoadingDelegator(instance, imageLoadingDelegatorProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectMessageDialog(instance, messageDialogProvider.get());
  }

  /**
   * The parameter is Object and is cast, so anything other than a
   * ProfileFormEditFragmentPresenterImpl throws ClassCastException during injection.
   */
  public static void injectPresenter(ProfileFormEditFragment instance, Object presenter) {
    instance.presenter = (ProfileFormEditFragmentPresenterImpl) presenter;
  }

  public static void injectLoadingDialog(ProfileFormEditFragment instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectImageLoadingDelegator(ProfileFormEditFragment instance, ImageLoadingDelegator imageLoadingDelegator) {
    instance.imageLoadingDelegator = imageLoadingDelegator;
  }

  public static void injectCrashReporter(ProfileFormEditFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectMessageDialog(ProfileFormEditFragment instance, PlayballMessageDialog messageDialog) {
    instance.messageDialog = messageDialog;
  }
}
