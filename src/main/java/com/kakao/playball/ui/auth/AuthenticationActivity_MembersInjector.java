/*
 * Fills the injectable fields of an AuthenticationActivity from six Providers held by one injector
 * instance. injectMembers pulls a value from each Provider on every call. It sets the tracker,
 * Kakao SDK and simple request provider through BaseActivity_MembersInjector's static setters,
 * then the presenter, loading dialog and AuthPref through this class's own static setters.
 * DaggerAuthenticationActivityComponent calls those same static setters directly with its own
 * values and bypasses the Provider fields.
 */
package com.kakao.playball.ui.auth;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.LoadingDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthenticationActivity_MembersInjector implements MembersInjector<AuthenticationActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<AuthenticationActivityPresenterImpl> presenterProvider;

  public final Provider<LoadingDialog> loadingDialogProvider;

  public final Provider<AuthPref> authPrefProvider;

  /**
   * Stores the providers as given; none is checked for null here, so a null one only fails when
   * injectMembers calls get() on it.
   */
  public AuthenticationActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<AuthenticationActivityPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<AuthPref> authPrefProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.loadingDialogProvider = loadingDialogProvider;
    this.authPrefProvider = authPrefProvider;
  }

  public static MembersInjector<AuthenticationActivity> create(
      Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<AuthenticationActivityPresenterImpl> presenterProvider,
      Provider<LoadingDialog> loadingDialogProvider, Provider<AuthPref> authPrefProvider) {
    return new AuthenticationActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider,
        simpleRequestProvider, presenterProvider, loadingDialogProvider, authPrefProvider);
  }

  /**
   * Calls get() once per provider per injection, so whether two activities share an object depends
   * on how each Provider caches; the base-class fields are set before the activity's own.
   */
  @Override
  public void injectMembers(AuthenticationActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectLoadingDialog(instance, loadingDialogProvider.get());
    injectAuthPref(instance, authPrefProvider.get());
  }

  /**
   * Takes Object and casts, so an argument that is not an AuthenticationActivityPresenterImpl
   * throws ClassCastException, while a null passes the cast and leaves the field null.
   */
  public static void injectPresenter(AuthenticationActivity instance, Object presenter) {
    instance.presenter = (AuthenticationActivityPresenterImpl) presenter;
  }

  public static void injectLoadingDialog(AuthenticationActivity instance,
      LoadingDialog loadingDialog) {
    instance.loadingDialog = loadingDialog;
  }

  public static void injectAuthPref(AuthenticationActivity instance, AuthPref authPref) {
    instance.authPref = authPref;
  }
}
