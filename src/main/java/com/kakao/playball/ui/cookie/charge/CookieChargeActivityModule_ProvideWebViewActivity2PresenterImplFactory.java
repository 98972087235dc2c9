/*
 * Dagger factory that creates the presenter through the module's provide method. On each call, get
 * pulls a DebugPref, an AuthPref and a TemporaryPref from their providers and passes them with the
 * module to provideInstance, which hands off to the proxy method. Because the provide method is
 * not marked @Nullable, the proxy rejects a null result with a NullPointerException carrying the
 * message shown. This class caches nothing, so every get builds a new presenter.
 */
package com.kakao.playball.ui.cookie.charge;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CookieChargeActivityModule_ProvideWebViewActivity2PresenterImplFactory implements Factory<CookieChargeActivityPresenterImpl> {
    /**
     * Stored by the constructor and read on every get.
     */
    public final CookieChargeActivityModule module;
    public final Provider<DebugPref> debugPrefProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<TemporaryPref> temporaryProvider;

    public CookieChargeActivityModule_ProvideWebViewActivity2PresenterImplFactory(CookieChargeActivityModule module, Provider<DebugPref> debugPrefProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryProvider) {
        this.module = module;
        this.debugPrefProvider = debugPrefProvider;
        this.authPrefProvider = authPrefProvider;
        this.temporaryProvider = temporaryProvider;
    }

    /**
     * Static entry point that does the same as the constructor.
     */
    public static CookieChargeActivityModule_ProvideWebViewActivity2PresenterImplFactory create(CookieChargeActivityModule module, Provider<DebugPref> debugPrefProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryProvider) {
        return new CookieChargeActivityModule_ProvideWebViewActivity2PresenterImplFactory(module, debugPrefProvider, authPrefProvider, temporaryProvider);
    }

    public static CookieChargeActivityPresenterImpl provideInstance(CookieChargeActivityModule module, Provider<DebugPref> debugPrefProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryProvider) {
        return proxyProvideWebViewActivity2PresenterImpl(module, debugPrefProvider.get(), authPrefProvider.get(), temporaryProvider.get());
    }

    /**
     * Calls the module's method directly and checks its result for null.
     */
    public static CookieChargeActivityPresenterImpl proxyProvideWebViewActivity2PresenterImpl(CookieChargeActivityModule instance, DebugPref debugPref, AuthPref authPref, TemporaryPref temporaryPref) {
        return Preconditions.checkNotNull(instance.provideWebViewActivity2PresenterImpl(debugPref, authPref, temporaryPref), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CookieChargeActivityPresenterImpl get() {
        return provideInstance(module, debugPrefProvider, authPrefProvider, temporaryProvider);
    }
}
