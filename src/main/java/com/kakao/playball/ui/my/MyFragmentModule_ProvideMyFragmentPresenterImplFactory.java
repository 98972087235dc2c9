/*
 * Builds MyFragmentPresenterImpl for the Dagger graph from MyFragmentModule and ten dependency
 * Providers. The constructor or create only stores the module and the providers. get() forwards
 * them to provideInstance, which resolves each provider and passes the values to
 * proxyProvideMyFragmentPresenterImpl. That method calls the module's
 * provideMyFragmentPresenterImpl and rejects a null result. The whole lookup runs again on every
 * get(); nothing is cached here.
 */
package com.kakao.playball.ui.my;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.preferences.TemporaryPref;
import com.kakao.playball.provider.CookieProvider;
import com.kakao.playball.provider.NoticeProvider;
import com.kakao.playball.provider.UserProvider;
import com.kakao.playball.tracking.Tracker;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MyFragmentModule_ProvideMyFragmentPresenterImplFactory implements Factory<MyFragmentPresenterImpl> {
    /**
     * The module's provide method constructs the presenter; this class only gathers its arguments.
     */
    public final MyFragmentModule module;
    public final Provider<Bus> busProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<SettingPref> settingPrefProvider;
    public final Provider<UserProvider> userProvider;
    public final Provider<CookieProvider> cookieProvider;
    public final Provider<NoticeProvider> noticeProvider;
    public final Provider<Scheduler> schedulerProvider;
    /**
     * This is resolved on each get() like the other providers, so whether presenters share one
     * CompositeDisposable depends on how this provider is bound.
     */
    public final Provider<CompositeDisposable> subscriptionProvider;
    public final Provider<Tracker> trackerProvider;

    /**
     * Stores references only; no provider is queried until get() or provideInstance runs.
     */
    public MyFragmentModule_ProvideMyFragmentPresenterImplFactory(
            MyFragmentModule module,
            Provider<Bus> busProvider,
            Provider<TemporaryPref> temporaryPrefProvider,
            Provider<AuthPref> authPrefProvider,
            Provider<SettingPref> settingPrefProvider,
            Provider<UserProvider> userProvider,
            Provider<CookieProvider> cookieProvider,
            Provider<NoticeProvider> noticeProvider,
            Provider<Scheduler> schedulerProvider,
            Provider<CompositeDisposable> subscriptionProvider,
            Provider<Tracker> trackerProvider) {
        this.module = module;
        this.busProvider = busProvider;
        this.temporaryPrefProvider = temporaryPrefProvider;
        this.authPrefProvider = authPrefProvider;
        this.settingPrefProvider = settingPrefProvider;
        this.userProvider = userProvider;
        this.cookieProvider = cookieProvider;
        this.noticeProvider = noticeProvider;
        this.schedulerProvider = schedulerProvider;
        this.subscriptionProvider = subscriptionProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static counterpart of the constructor; the eleven arguments are passed by position, so their
     * order must match the constructor's parameters.
     */
    public static MyFragmentModule_ProvideMyFragmentPresenterImplFactory create(MyFragmentModule module,
            Provider<Bus> busProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<AuthPref> authPrefProvider,
            Provider<SettingPref> settingPrefProvider, Provider<UserProvider> userProvider, Provider<CookieProvider> cookieProvider,
            Provider<NoticeProvider> noticeProvider, Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> subscriptionProvider,
            Provider<Tracker> trackerProvider) {
        return new MyFragmentModule_ProvideMyFragmentPresenterImplFactory(module, busProvider, temporaryPrefProvider, authPrefProvider,
                settingPrefProvider, userProvider, cookieProvider, noticeProvider, schedulerProvider, subscriptionProvider, trackerProvider);
    }

    /**
     * Usable without a factory instance. Java evaluates the Provider.get() calls left to right, so
     * a provider that throws stops construction before the module is called.
     */
    public static MyFragmentPresenterImpl provideInstance(MyFragmentModule module, Provider<Bus> busProvider,
            Provider<TemporaryPref> temporaryPrefProvider, Provider<AuthPref> authPrefProvider,
            Provider<SettingPref> settingPrefProvider, Provider<UserProvider> userProvider,
            Provider<CookieProvider> cookieProvider, Provider<NoticeProvider> noticeProvider,
            Provider<Scheduler> schedulerProvider, Provider<CompositeDisposable> subscriptionProvider,
            Provider<Tracker> trackerProvider) {
        return proxyProvideMyFragmentPresenterImpl(module, busProvider.get(), temporaryPrefProvider.get(), authPrefProvider.get(),
                settingPrefProvider.get(), userProvider.get(), cookieProvider.get(), noticeProvider.get(), schedulerProvider.get(),
                subscriptionProvider.get(), trackerProvider.get());
    }

    /**
     * Takes values that are already resolved, so a caller holding concrete dependencies can skip
     * the Providers; the argument order mirrors the module method's parameters.
     */
    public static MyFragmentPresenterImpl proxyProvideMyFragmentPresenterImpl(MyFragmentModule instance, Bus bus,
            TemporaryPref temporaryPref, AuthPref authPref, SettingPref settingPref, UserProvider userProvider,
            CookieProvider cookieProvider, NoticeProvider noticeProvider, Scheduler scheduler,
            CompositeDisposable subscription, Tracker tracker) {
        // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
        // with this message, so callers of get() never receive null.
        return Preconditions.checkNotNull(
                instance.provideMyFragmentPresenterImpl(bus, temporaryPref, authPref, settingPref, userProvider, cookieProvider,
                        noticeProvider, scheduler, subscription, tracker),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyFragmentPresenterImpl get() {
        // Delegates using the stored fields; a change to the dependency set must be made here, in
        // provideInstance and in the proxy method together.
        return provideInstance(module, busProvider, temporaryPrefProvider, authPrefProvider, settingPrefProvider, userProvider,
                cookieProvider, noticeProvider, schedulerProvider, subscriptionProvider, trackerProvider);
    }
}
