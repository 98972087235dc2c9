/*
 * Fills a WebViewActivity2's injected fields from six providers. The tracker, SDK and request
 * provider go through the base activity's injector, and then the presenter and two preference
 * objects are set directly. Each injectMembers call asks every provider again, so their scoping
 * decides whether instances are shared between activities.
 */
package com.kakao.playball.ui.web;

import com.kakao.playball.base.activity.BaseActivity_MembersInjector;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.SimpleRequestProvider;
import com.kakao.playball.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity2_MembersInjector implements MembersInjector<WebViewActivity2> {
    public final Provider<Tracker> trackerProvider;
    public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
    public final Provider<SimpleRequestProvider> simpleRequestProvider;
    public final Provider<WebViewActivity2PresenterImpl> presenterProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;

    /**
     * The order of the providers must match the parameter order of create, which passes them by
     * position.
     */
    public WebViewActivity2_MembersInjector(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<WebViewActivity2PresenterImpl> presenterProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
        this.trackerProvider = trackerProvider;
        this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
        this.simpleRequestProvider = simpleRequestProvider;
        this.presenterProvider = presenterProvider;
        this.authPrefProvider = authPrefProvider;
        this.temporaryPrefProvider = temporaryPrefProvider;
    }

    @Override
    public void injectMembers(WebViewActivity2 instance) {
        // Base-class fields are set first, and the activity's own fields follow.
        BaseActivity_MembersInjector.injectTracker(instance, trackerProvider.get());
        BaseActivity_MembersInjector.injectKakaoOpenSDK(instance, kakaoOpenSDKProvider.get());
        BaseActivity_MembersInjector.injectSimpleRequestProvider(instance, simpleRequestProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectAuthPref(instance, authPrefProvider.get());
        injectTemporaryPref(instance, temporaryPrefProvider.get());
    }

    /**
     * Returns a new injector on every call. It holds only providers, and no instances are resolved
     * until injectMembers runs.
     */
    public static MembersInjector<WebViewActivity2> create(Provider<Tracker> trackerProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<SimpleRequestProvider> simpleRequestProvider, Provider<WebViewActivity2PresenterImpl> presenterProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider) {
        return new WebViewActivity2_MembersInjector(trackerProvider, kakaoOpenSDKProvider, simpleRequestProvider, presenterProvider, authPrefProvider, temporaryPrefProvider);
    }

    /**
     * Takes Object and casts it, so passing anything but a WebViewActivity2PresenterImpl throws
     * ClassCastException at injection time.
     */
    public static void injectPresenter(WebViewActivity2 instance, Object presenter) {
        instance.presenter = (WebViewActivity2PresenterImpl) presenter;
    }

    /**
     * The static setters let a component assign a single field without building the injector.
     */
    public static void injectAuthPref(WebViewActivity2 instance, AuthPref authPref) {
        instance.authPref = authPref;
    }

    public static void injectTemporaryPref(WebViewActivity2 instance, TemporaryPref temporaryPref) {
        instance.temporaryPref = temporaryPref;
    }
}
