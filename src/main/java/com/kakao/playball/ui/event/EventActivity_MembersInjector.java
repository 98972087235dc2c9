/*
 * Sets EventActivity's injected fields from four providers: first the three base activity fields
 * through BaseActivity_MembersInjector, then the presenter. Each injectMembers call reads every
 * provider once.
 */
package com.kakao.playball.ui.event;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventActivity_MembersInjector implements MembersInjector<EventActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;

  private final Provider<SimpleRequestProvider> simpleRequestProvider;

  private final Provider<EventActivityPresenterImpl> presenterProvider;

  public EventActivity_MembersInjector(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<EventActivityPresenterImpl> presenterProvider) {
    this.trackerProvider = trackerProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.simpleRequestProvider = simpleRequestProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EventActivity instance) {
    // Base class fields are set before the presenter.
    BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
    BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
    BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<EventActivity> create(
      Provider<Tracker> trackerProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<SimpleRequestProvider> simpleRequestProvider,
      Provider<EventActivityPresenterImpl> presenterProvider) {
    return new EventActivity_MembersInjector(
        trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider);
  }

  /**
   * The presenter arrives as Object and is cast, so any other type throws ClassCastException; null
   * is stored as is.
   */
  public static void injectPresenter(EventActivity instance, Object presenter) {
    instance.presenter = (EventActivityPresenterImpl) presenter;
  }
}
