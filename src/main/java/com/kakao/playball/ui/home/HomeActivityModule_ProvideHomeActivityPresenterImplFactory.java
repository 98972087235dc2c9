/*
 * Builds a HomeActivityPresenterImpl from a HomeActivityModule and ten dependency providers. get()
 * passes the stored providers to provideInstance, which resolves each with its own get() and then
 * calls proxyProvideHomeActivityPresenterImpl, and that method invokes the module and rejects a
 * null result. The factory caches nothing, so every get() resolves all ten providers again and
 * builds a new presenter; one-per-component behaviour comes only from the caller's DoubleCheck
 * wrapper. The static methods allow a presenter to be built with or without a factory instance.
 */
package com.kakao.playball.ui.home;

import android.content.Context;

import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.LiveLinkProvider;
import com.kakao.playball.provider.PushApiProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class HomeActivityModule_ProvideHomeActivityPresenterImplFactory implements Factory<HomeActivityPresenterImpl> {
    /**
     * The module whose provideHomeActivityPresenterImpl does the construction, and the source of
     * the activity reference.
     */
    public final HomeActivityModule module;
    /**
     * Providers are stored rather than their values, so no dependency is fetched until get() runs.
     */
    public final Provider<Context> contextProvider;
    public final Provider<Bus> busProvider;
    public final Provider<LiveLinkProvider> liveLinkProvider;
    public final Provider<ClipLinkProvider> clipLinkProvider;
    public final Provider<PushApiProvider> pushApiProvider;
    public final Provider<CookieProvider> cookieProvider;
    public final Provider<CompositeDisposable> subscriptionProvider;
    public final Provider<SettingPref> settingPrefProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;
    public final Provider<Tracker> trackerProvider;

    /**
     * Stores its arguments without null checks; a null provider fails only when get() reaches it.
     */
    public HomeActivityModule_ProvideHomeActivityPresenterImplFactory(
        HomeActivityModule module,
        Provider<Context> contextProvider,
        Provider<Bus> busProvider,
        Provider<LiveLinkProvider> liveLinkProvider,
        Provider<ClipLinkProvider> clipLinkProvider,
        Provider<PushApiProvider> pushApiProvider,
        Provider<CookieProvider> cookieProvider,
        Provider<CompositeDisposable> subscriptionProvider,
        Provider<SettingPref> settingPrefProvider,
        Provider<TemporaryPref> temporaryPrefProvider,
        Provider<Tracker> trackerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
        this.liveLinkProvider = liveLinkProvider;
        this.clipLinkProvider = clipLinkProvider;
        this.pushApiProvider = pushApiProvider;
        this.cookieProvider = cookieProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.settingPrefProvider = settingPrefProvider;
        this.temporaryPrefProvider = temporaryPrefProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Same as the constructor; the component calls this once in initialize.
     */
    public static HomeActivityModule_ProvideHomeActivityPresenterImplFactory create(
        HomeActivityModule module,
        Provider<Context> contextProvider,
        Provider<Bus> busProvider,
        Provider<LiveLinkProvider> liveLinkProvider,
        Provider<ClipLinkProvider> clipLinkProvider,
        Provider<PushApiProvider> pushApiProvider,
        Provider<CookieProvider> cookieProvider,
        Provider<CompositeDisposable> subscriptionProvider,
        Provider<SettingPref> settingPrefProvider,
        Provider<TemporaryPref> temporaryPrefProvider,
        Provider<Tracker> trackerProvider) {
        return new HomeActivityModule_ProvideHomeActivityPresenterImplFactory(
            module,
            contextProvider,
            busProvider,
            liveLinkProvider,
            clipLinkProvider,
            pushApiProvider,
            cookieProvider,
            subscriptionProvider,
            settingPrefProvider,
            temporaryPrefProvider,
            trackerProvider);
    }

    /**
     * Resolves the providers left to right, context first and tracker last. If one throws, for
     * example when an application component getter returns null, the later providers are not asked
     * and no presenter is built.
     */
    public static HomeActivityPresenterImpl provideInstance(
        HomeActivityModule module,
        Provider<Context> contextProvider,
        Provider<Bus> busProvider,
        Provider<LiveLinkProvider> liveLinkProvider,
        Provider<ClipLinkProvider> clipLinkProvider,
        Provider<PushApiProvider> pushApiProvider,
        Provider<CookieProvider> cookieProvider,
        Provider<CompositeDisposable> subscriptionProvider,
        Provider<SettingPref> settingPrefProvider,
        Provider<TemporaryPref> temporaryPrefProvider,
        Provider<Tracker> trackerProvider) {
        return proxyProvideHomeActivityPresenterImpl(
            module,
            contextProvider.get(),
            busProvider.get(),
            liveLinkProvider.get(),
            clipLinkProvider.get(),
            pushApiProvider.get(),
            cookieProvider.get(),
            subscriptionProvider.get(),
            settingPrefProvider.get(),
            temporaryPrefProvider.get(),
            trackerProvider.get());
    }

    /**
     * Receives values already resolved and passes them to the module method in the same order.
     * checkNotNull throws NullPointerException with the message if the module returns null.
     */
    public static HomeActivityPresenterImpl proxyProvideHomeActivityPresenterImpl(
        HomeActivityModule instance,
        Context context,
        Bus eventBus,
        LiveLinkProvider liveLinkProvider,
        ClipLinkProvider clipLinkProvider,
        PushApiProvider pushApiProvider,
        CookieProvider cookieProvider,
        CompositeDisposable subscription,
        SettingPref settingPref,
        TemporaryPref temporary,
        Tracker tracker) {
        return Preconditions.checkNotNull(
            instance.provideHomeActivityPresenterImpl(
                context,
                eventBus,
                liveLinkProvider,
                clipLinkProvider,
                pushApiProvider,
                cookieProvider,
                subscription,
                settingPref,
                temporary,
                tracker),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call builds a new presenter from freshly resolved dependencies.
     */
    @Override
    public HomeActivityPresenterImpl get() {
        return provideInstance(
            module,
            contextProvider,
            busProvider,
            liveLinkProvider,
            clipLinkProvider,
            pushApiProvider,
            cookieProvider,
            subscriptionProvider,
            settingPrefProvider,
            temporaryPrefProvider,
            trackerProvider);
    }
}
