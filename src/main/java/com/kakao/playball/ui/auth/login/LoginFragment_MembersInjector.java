/*
 * Fills the LoginFragment's injected fields through Dagger's MembersInjector. create keeps four
 * providers, and each injectMembers call takes a fresh value from each one.
 */
package com.kakao.playball.ui.auth.login;

import com.kakao.playball.base.fragment.BaseFragment_MembersInjector;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<LoginFragmentPresenterImpl> presenterProvider;

  public final Provider<LoadingDialog> loadingDialogProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  public LoginFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<LoginFragmentPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<CrashReporter> crashReporterProvider) {
    this.trackerProvider = trackerProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The tracker field belongs to the base fragment, so its setter from the base injector is
    // used.
    BaseFragment_MembersInjector.injectTracker(instance, trackerProvider.get());
    // The providers are read in a fixed order, so one with side effects runs them in this
    // sequence.
    injectPresenter(instance, presenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static MembersInjector<LoginFragment> create(Provider<Tracker> trackerProvider,
      Provider<LoginFragmentPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<CrashReporter> crashReporterProvider) {
    return new LoginFragment_MembersInjector(trackerProvider, presenterProvider, loadingDialogProvider, crashReporterProvider);
  }

  /**
   * The parameter is typed Object and cast on assignment. A value of another type throws
   * ClassCastException here.
   */
  public static void injectPresenter(LoginFragment instance, Object presenter) {
    instance.presenter = (LoginFragmentPresenterImpl) presenter;
  }

  public static void injectLoadingDialog(LoginFragment instance, LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectCrashReporter(LoginFragment instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
