/*
 * Injects the fields of CookieChargeActivity from six providers. injectMembers takes one instance
 * from each provider and assigns them in a fixed order: first the three base-activity fields
 * through BaseActivity_MembersInjector, then the presenter, the auth preferences and the temporary
 * preferences. The static inject methods each set one field and are also called directly by
 * DaggerCookieChargeActivityComponent, which passes values it already holds instead of going
 * through this class.
 */
package com.kakao.playball.ui.cookie.charge;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookieChargeActivity_MembersInjector implements MembersInjector<CookieChargeActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<CookieChargeActivityPresenterImpl> presenterProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  /**
   * Only stores the providers. No provider's get is called until injectMembers runs.
   */
  public CookieChargeActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<CookieChargeActivityPresenterImpl> presenterProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
  }

  public static MembersInjector<CookieChargeActivity> create(
      Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<CookieChargeActivityPresenterImpl> presenterProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
    return new CookieChargeActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider, authPrefProvider, temporaryPrefProvider);
  }

  public static void injectAuthPref(CookieChargeActivity instance, AuthPref authPref) {
    instance.authPref = authPref;
  }

  /**
   * The parameter is typed Object and cast here, so passing anything other than a
   * CookieChargeActivityPresenterImpl throws ClassCastException at the cast.
   */
  public static void injectPresenter(CookieChargeActivity instance, Object presenter) {
    instance.presenter = (CookieChargeActivityPresenterImpl) presenter;
  }

  public static void injectTemporaryPref(CookieChargeActivity instance,
      TemporaryPref temporaryPref) {
    instance.temporaryPref = temporaryPref;
  }

  @Override
  public void injectMembers(CookieChargeActivity instance) {
    // Each get call here asks its provider for an instance at injection time, so a scoped provider
    // returns its cached instance and an unscoped one may return a new one.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAuthPref(instance, authPrefProvider.get());
    injectTemporaryPref(instance, temporaryPrefProvider.get());
  }
}
