/*
 * Supplies the OkHttpClient by resolving four dependencies from injected providers and handing
 * them to HttpModule.provideOkHttpClient. get() forwards its stored fields to the static
 * provideInstance, which calls each provider's get() and passes the results to
 * proxyProvideOkHttpClient. There a null client throws NullPointerException. The static methods
 * take everything as parameters, so they work without an instance of this class.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final HttpModule module;

  public final Provider<Context> contextProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<DebugPref> debugPrefProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module, Provider<Context> contextProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<DebugPref> debugPrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.debugPrefProvider = debugPrefProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, contextProvider, authPrefProvider, temporaryPrefProvider, debugPrefProvider);
  }

  public static OkHttpClient provideInstance(HttpModule module, Provider<Context> contextProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<DebugPref> debugPrefProvider) {
    // Java evaluates arguments left to right, so the providers are queried in the order Context,
    // AuthPref, TemporaryPref, DebugPref, each once per call. An exception from one skips the
    // rest, and the module method is never reached.
    return proxyProvideOkHttpClient(module, contextProvider.get(), authPrefProvider.get(), temporaryPrefProvider.get(), debugPrefProvider.get());
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module, Provider<Context> contextProvider, Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider, Provider<DebugPref> debugPrefProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, contextProvider, authPrefProvider, temporaryPrefProvider, debugPrefProvider);
  }

  public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance, Context context, AuthPref authPref, TemporaryPref temporaryPref, DebugPref debugPref) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, authPref, temporaryPref, debugPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
