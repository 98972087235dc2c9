/*
 * Fills a SplashActivity's injectable fields from five providers: three for fields handled by the
 * base-activity injector and two for the splash presenter and dialog. injectMembers writes the
 * base-class fields first and the splash fields second. The static helpers assign fields directly,
 * so callers can set single fields without creating this injector. The tracker provider is queried
 * twice, once per tracker assignment.
 */
package com.kakao.playball.ui.splash;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;
import com.kakao.playball.ui.dialog.PlayballMessageDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<SplashActivityPresenterImpl> presenterProvider;

  public final Provider<PlayballMessageDialog> playballMessageDialogProvider;

  public SplashActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<SplashActivityPresenterImpl> presenterProvider, Provider<PlayballMessageDialog> playballMessageDialogProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
    this.playballMessageDialogProvider = playballMessageDialogProvider;
  }

  /**
   * Each provider's get() runs at injection time. If the tracker provider returns a new object per
   * call, the two tracker assignments receive different instances.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    SplashActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    SplashActivity_MembersInjector.injectPlayballMessageDialog(instance, playballMessageDialogProvider.get());
    SplashActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
  }

  public static MembersInjector<SplashActivity> create(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<SplashActivityPresenterImpl> presenterProvider, Provider<PlayballMessageDialog> playballMessageDialogProvider) {
    return new SplashActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider, playballMessageDialogProvider);
  }

  /**
   * Assigns the field directly, so SplashActivity must declare presenter without private access
   * for this code in the same package to compile. The same holds for the other two helpers.
   */
  public static void injectPresenter(SplashActivity instance, SplashActivityPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlayballMessageDialog(SplashActivity instance, PlayballMessageDialog playballMessageDialog) {
    instance.playballMessageDialog = playballMessageDialog;
  }

  /**
   * Writes the tracker field that SplashActivity's own injector targets, separately from the
   * base-activity tracker injection.
   */
  public static void injectTracker(SplashActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
