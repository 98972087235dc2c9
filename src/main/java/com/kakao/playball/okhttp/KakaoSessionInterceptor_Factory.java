/*
 * Dagger-style factory that builds a new KakaoSessionInterceptor from four providers: context,
 * AuthPref, TemporaryPref and DebugPref. get() pulls each dependency from its Provider at call
 * time and passes the four to the constructor in that order. create() wraps the providers.
 * newKakaoSessionInterceptor skips providers when the dependencies are already at hand.
 */
package com.kakao.playball.okhttp;

import android.content.Context;

import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.DebugPref;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class KakaoSessionInterceptor_Factory implements Factory<KakaoSessionInterceptor> {
  public final Provider<Context> contextProvider;

  public final Provider<AuthPref> authPrefProvider;

  public final Provider<TemporaryPref> temporaryPrefProvider;

  public final Provider<DebugPref> debugPrefProvider;

  public KakaoSessionInterceptor_Factory(Provider<Context> contextProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<DebugPref> debugPrefProvider) {
    this.contextProvider = contextProvider;
    this.authPrefProvider = authPrefProvider;
    this.temporaryPrefProvider = temporaryPrefProvider;
    this.debugPrefProvider = debugPrefProvider;
  }

  @Override
  public KakaoSessionInterceptor get() {
    // Nothing is cached here, so every call returns a new interceptor built from whatever the
    // providers return at that moment.
    return provideInstance(contextProvider, authPrefProvider, temporaryPrefProvider, debugPrefProvider);
  }

  public static KakaoSessionInterceptor provideInstance(
      Provider<Context> contextProvider, Provider<AuthPref> authPrefProvider,
      Provider<TemporaryPref> temporaryPrefProvider, Provider<DebugPref> debugPrefProvider) {
    // The provider values are read in constructor order: context, authPref, temporaryPref,
    // debugPref.
    return new KakaoSessionInterceptor(contextProvider.get(), authPrefProvider.get(), temporaryPrefProvider.get(), debugPrefProvider.get());
  }

  public static KakaoSessionInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<AuthPref> authPrefProvider, Provider<TemporaryPref> temporaryPrefProvider,
      Provider<DebugPref> debugPrefProvider) {
    return new KakaoSessionInterceptor_Factory(contextProvider, authPrefProvider, temporaryPrefProvider, debugPrefProvider);
  }

  public static KakaoSessionInterceptor newKakaoSessionInterceptor(Context context,
      AuthPref authPref, TemporaryPref temporaryPref, DebugPref debugPref) {
    return new KakaoSessionInterceptor(context, authPref, temporaryPref, debugPref);
  }
}
