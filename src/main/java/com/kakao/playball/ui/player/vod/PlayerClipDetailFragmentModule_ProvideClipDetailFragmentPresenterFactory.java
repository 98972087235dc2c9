/*
 * Factory for the presenter binding. The constructor only stores the module and seven providers;
 * each get() resolves every provider once, then calls provideClipDetailFragmentPresenter on the
 * module. This class caches nothing, so every get() asks the module for a new presenter, and a
 * null result is rejected with an exception.
 */
package com.kakao.playball.ui.player.vod;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.provider.ClipLinkProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class PlayerClipDetailFragmentModule_ProvideClipDetailFragmentPresenterFactory implements Factory<PlayerClipDetailFragmentPresenter> {
    public final PlayerClipDetailFragmentModule module;

    public final Provider<CompositeDisposable> subscriptionProvider;

    public final Provider<ClipLinkProvider> clipLinkProvider;

    public final Provider<UserProvider> userProvider;

    public final Provider<Bus> busProvider;

    public final Provider<AuthPref> authPrefProvider;

    public final Provider<SettingPref> settingPrefProvider;

    public final Provider<Tracker> trackerProvider;

    /**
     * Providers are stored unresolved, so no dependency is created until get() is called.
     */
    public PlayerClipDetailFragmentModule_ProvideClipDetailFragmentPresenterFactory(
    PlayerClipDetailFragmentModule module,
    Provider<CompositeDisposable> subscriptionProvider,
    Provider<ClipLinkProvider> clipLinkProvider,
    Provider<UserProvider> userProvider,
    Provider<Bus> busProvider,
    Provider<AuthPref> authPrefProvider,
    Provider<SettingPref> settingPrefProvider, 
    Provider<Tracker> trackerProvider) {  
        this.module = module;
        this.subscriptionProvider = subscriptionProvider;
        this.clipLinkProvider = clipLinkProvider;
        this.userProvider = userProvider;
        this.busProvider = busProvider;
        this.authPrefProvider = authPrefProvider;
        this.settingPrefProvider = settingPrefProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public PlayerClipDetailFragmentPresenter get() {
        // Delegates to the static provideInstance with this factory's stored module and providers.
        return provideInstance(module, subscriptionProvider, clipLinkProvider, userProvider, busProvider, authPrefProvider, settingPrefProvider, trackerProvider);
    }

    /**
     * Calls get() on each provider once, in parameter order, and passes the resolved values to the
     * module.
     */
    public static PlayerClipDetailFragmentPresenter provideInstance(
    PlayerClipDetailFragmentModule module,
    Provider<CompositeDisposable> subscriptionProvider,
    Provider<ClipLinkProvider> clipLinkProvider,
    Provider<UserProvider> userProvider,
    Provider<Bus> busProvider,
    Provider<AuthPref> authPrefProvider,
    Provider<SettingPref> settingPrefProvider,
    Provider<Tracker> trackerProvider) {
        return proxyProvideClipDetailFragmentPresenter(module, subscriptionProvider.get(), clipLinkProvider.get(), userProvider.get(), busProvider.get(), authPrefProvider.get(), settingPrefProvider.get(), trackerProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; it resolves nothing.
     */
    public static PlayerClipDetailFragmentModule_ProvideClipDetailFragmentPresenterFactory create(
    PlayerClipDetailFragmentModule module,
    Provider<CompositeDisposable> subscriptionProvider,
    Provider<ClipLinkProvider> clipLinkProvider,
    Provider<UserProvider> userProvider,
    Provider<Bus> busProvider,
    Provider<AuthPref> authPrefProvider,
    Provider<SettingPref> settingPrefProvider, 
    Provider<Tracker> trackerProvider) {  
        return new PlayerClipDetailFragmentModule_ProvideClipDetailFragmentPresenterFactory(module, subscriptionProvider, clipLinkProvider, userProvider, busProvider, authPrefProvider, settingPrefProvider, trackerProvider);
    }

    /**
     * Calls the module method directly with ready values; Preconditions.checkNotNull throws a
     * NullPointerException carrying the message if the module returns null.
     */
    public static PlayerClipDetailFragmentPresenter proxyProvideClipDetailFragmentPresenter(
    PlayerClipDetailFragmentModule instance,
    CompositeDisposable subscription,
    ClipLinkProvider clipLinkProvider,
    UserProvider userProvider,
    Bus bus,
    AuthPref authPref,
    SettingPref settingPref,
    Tracker tracker) {
        return Preconditions.checkNotNull(
        instance.provideClipDetailFragmentPresenter(subscription, clipLinkProvider, userProvider, bus, authPref, settingPref, tracker),
        "Cannot return null from a non-@Nullable @Provides method");
    }
}
