/*
 * Fills a BaseActivity's tracker, kakaoOpenSDK and simpleRequestProvider fields for Dagger from
 * three providers. The constructor or create keeps the providers. Each injectMembers call asks
 * every provider for a value once, in the order tracker, SDK, request provider, and hands each
 * value to the matching static setter. The static setters take an instance and a ready value, so a
 * field can be set without going through a provider.
 */
package com.kakao.playball.base.activity;

import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields on BaseActivity and on its subclasses.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    public final Provider<Tracker> trackerProvider;
    public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
    public final Provider<SimpleRequestProvider> simpleRequestProvider;

    public BaseActivity_MembersInjector(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
                                        Provider<SimpleRequestProvider> simpleRequestProvider) {
        this.trackerProvider = trackerProvider;
        this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
        this.simpleRequestProvider = simpleRequestProvider;
    }

    public static MembersInjector<BaseActivity> create(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
                                                       Provider<SimpleRequestProvider> simpleRequestProvider) {
        return new BaseActivity_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider);
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        // Provider.get() runs on each call, so whether two activities receive the same object
        // depends on how each provider was bound, not on this class.
        injectTracker(instance, trackerProvider.get());
        injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
        injectSimpleRequestProvider(instance, simpleRequestProvider.get());
    }

    public static void injectTracker(BaseActivity instance, Tracker tracker) {
        instance.tracker = tracker;
    }

    public static void injectKakaoOpenSDK(BaseActivity instance, KakaoOpenSDK kakaoOpenSDK) {
        instance.kakaoOpenSDK = kakaoOpenSDK;
    }

    public static void injectSimpleRequestProvider(BaseActivity instance, SimpleRequestProvider simpleRequestProvider) {
        instance.simpleRequestProvider = simpleRequestProvider;
    }
}
