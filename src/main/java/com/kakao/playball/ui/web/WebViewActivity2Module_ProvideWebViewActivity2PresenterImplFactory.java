/*
 * Supplies WebViewActivity2PresenterImpl instances to Dagger by pairing the module with a
 * DebugPref provider. Each get() asks the provider for a DebugPref and calls the module's provide
 * method through the static helpers, and a null result is rejected.
 */
package com.kakao.playball.ui.web;

import com.kakao.playball.preferences.DebugPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewActivity2Module_ProvideWebViewActivity2PresenterImplFactory implements Factory<WebViewActivity2PresenterImpl> {
    public final WebViewActivity2Module module;
    public final Provider<DebugPref> debugPrefProvider;

    public WebViewActivity2Module_ProvideWebViewActivity2PresenterImplFactory(WebViewActivity2Module module, Provider<DebugPref> debugPrefProvider) {
        this.module = module;
        this.debugPrefProvider = debugPrefProvider;
    }

    @Override
    public WebViewActivity2PresenterImpl get() {
        // Shares the static path that callers without a factory instance can also use.
        return provideInstance(module, debugPrefProvider);
    }

    public static WebViewActivity2PresenterImpl provideInstance(WebViewActivity2Module module, Provider<DebugPref> debugPrefProvider) {
        // DebugPref is resolved here on every call, not when the factory is created.
        return proxyProvideWebViewActivity2PresenterImpl(module, debugPrefProvider.get());
    }

    public static WebViewActivity2Module_ProvideWebViewActivity2PresenterImplFactory create(WebViewActivity2Module module, Provider<DebugPref> debugPrefProvider) {
        return new WebViewActivity2Module_ProvideWebViewActivity2PresenterImplFactory(module, debugPrefProvider);
    }

    public static WebViewActivity2PresenterImpl proxyProvideWebViewActivity2PresenterImpl(WebViewActivity2Module instance, DebugPref debugPref) {
        // Throws NullPointerException with this message if the module's provide method returns
        // null.
        return Preconditions.checkNotNull(instance.provideWebViewActivity2PresenterImpl(debugPref), "Cannot return null from a non-@Nullable @Provides method");
    }
}
