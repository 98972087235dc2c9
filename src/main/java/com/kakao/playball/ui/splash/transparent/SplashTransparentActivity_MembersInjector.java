/*
 * Fills a SplashTransparentActivity's injected fields from five Providers. injectMembers sets
 * Tracker, KakaoOpenSDK and SimpleRequestProvider through BaseActivity's injector, then the
 * presenter and Foreground. DaggerSplashTransparentActivityComponent also calls the static
 * injectPresenter and injectForeground directly with its own values, bypassing this class's
 * providers.
 */
package com.kakao.playball.ui.splash.transparent;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashTransparentActivity_MembersInjector
    implements MembersInjector<SplashTransparentActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<SplashTransparentActivityPresenter> presenterProvider;

  public final Provider<Foreground> foregroundProvider;

  public SplashTransparentActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<SplashTransparentActivityPresenter> presenterProvider,
      Provider<Foreground> foregroundProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.foregroundProvider = foregroundProvider;
  }

  public static MembersInjector<SplashTransparentActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<SplashTransparentActivityPresenter> presenterProvider,
      Provider<Foreground> foregroundProvider) {
    return new SplashTransparentActivity_MembersInjector(
        trackerProvider,
        kakaoOpenSDKProvider,
        simpleRequestProvider,
        presenterProvider,
        foregroundProvider);
  }

  /**
   * Each provider is called once per injection. There is no null check here, so a provider
   * returning null leaves that field null.
   */
  @Override
  public void injectMembers(SplashTransparentActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(
        instance, simpleRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectForeground(instance, foregroundProvider.get());
  }

  /**
   * Assigns the activity's public field directly, which is why presenter and foreground must stay
   * reachable from this package.
   */
  public static void injectPresenter(
      SplashTransparentActivity instance, SplashTransparentActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectForeground(SplashTransparentActivity instance, Foreground foreground) {
    instance.foreground = foreground;
  }
}
