/*
 * Fills the dependency fields of a CookieBoxActivity from four providers. The three fields handled
 * by the base activity's injector are set first, then the activity's own presenter and tracker.
 * The static inject methods let other code set a single field without building this injector.
 */
package com.kakao.playball.ui.cookie;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CookieBoxActivity_MembersInjector implements MembersInjector<CookieBoxActivity> {
  /**
   * Read twice per injectMembers call, once for the base activity's tracker and once for this
   * activity's.
   */
  public final Provider<Tracker> trackerProvider;

  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  public final Provider<SimpleRequestProvider> simpleRequestProvider;

  public final Provider<CookieBoxPresenterImpl> presenterProvider;

  public CookieBoxActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<CookieBoxPresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CookieBoxActivity> create(Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<CookieBoxPresenterImpl> presenterProvider) {
    // Equivalent to calling the constructor; the providers are stored and not called until
    // injectMembers runs.
    return new CookieBoxActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CookieBoxActivity instance) {
    // Base class fields come first, so by the time the activity's own fields are set, its
    // inherited ones are already filled.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // This second get call may return a new Tracker or the same one, depending on how the provider
    // was built.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectPresenter(CookieBoxActivity instance,
      CookieBoxPresenterImpl presenter) {
    instance.presenter = presenter;
  }

  /**
   * A plain field assignment, so a null tracker is stored as is.
   */
  public static void injectTracker(CookieBoxActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
