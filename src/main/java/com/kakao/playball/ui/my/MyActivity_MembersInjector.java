/*
 * Sets the injected fields of a MyActivity from four providers. injectMembers first passes a
 * tracker, the Kakao SDK wrapper and the simple request provider to BaseActivity_MembersInjector's
 * static setters, then assigns the activity's presenter. Each provider's get is called once per
 * injectMembers call, in that fixed order. The static create factory and the injectPresenter
 * helper let callers build the injector or set only the presenter.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the providers it was built with and asks them for fresh values on each injectMembers call.
 */
public final class MyActivity_MembersInjector implements MembersInjector<MyActivity> {
    public final Provider<Tracker> trackerProvider;
    public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
    public final Provider<SimpleRequestProvider> simpleRequestProvider;
    public final Provider<MyActivityPresenterImpl> presenterProvider;

    public MyActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<MyActivityPresenterImpl> presenterProvider) {
        this.trackerProvider = trackerProvider;
        this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
        this.simpleRequestProvider = simpleRequestProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyActivity> create(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<MyActivityPresenterImpl> presenterProvider) {
        return new MyActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MyActivity instance) {
        // The base-activity fields are filled before the presenter, so the presenter is assigned
        // only once the tracker, SDK wrapper and request provider are set.
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
        BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Takes Object and casts it, so any argument that is not a MyActivityPresenterImpl throws
     * ClassCastException at this point.
     */
    public static void injectPresenter(MyActivity instance, Object presenter) {
        instance.presenter = (MyActivityPresenterImpl) presenter;
    }
}
