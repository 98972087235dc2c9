/*
 * Supplies a KakaoOpenSDK by resolving an Application, a Foreground and an AuthPref from injected
 * providers and passing them to KakaoSdkModule.provideKakaoOpenSDK. get() hands its fields to the
 * static provideInstance, which queries the providers and forwards the values to
 * proxyProvideKakaoOpenSDK. A null result there throws NullPointerException.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KakaoSdkModule_ProvideKakaoOpenSDKFactory implements Factory<KakaoOpenSDK> {
  public final KakaoSdkModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<Foreground> foregroundProvider;

  public final Provider<AuthPref> authPrefProvider;

  public KakaoSdkModule_ProvideKakaoOpenSDKFactory(KakaoSdkModule module, Provider<Application> applicationProvider, Provider<Foreground> foregroundProvider, Provider<AuthPref> authPrefProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.foregroundProvider = foregroundProvider;
    this.authPrefProvider = authPrefProvider;
  }

  @Override
  public KakaoOpenSDK get() {
    return provideInstance(module, applicationProvider, foregroundProvider, authPrefProvider);
  }

  public static KakaoOpenSDK provideInstance(KakaoSdkModule module, Provider<Application> applicationProvider, Provider<Foreground> foregroundProvider, Provider<AuthPref> authPrefProvider) {
    // The providers are queried left to right, once each per call, so whatever their own scoping
    // returns is what the SDK receives.
    return proxyProvideKakaoOpenSDK(module, applicationProvider.get(), foregroundProvider.get(), authPrefProvider.get());
  }

  public static KakaoSdkModule_ProvideKakaoOpenSDKFactory create(KakaoSdkModule module, Provider<Application> applicationProvider, Provider<Foreground> foregroundProvider, Provider<AuthPref> authPrefProvider) {
    return new KakaoSdkModule_ProvideKakaoOpenSDKFactory(module, applicationProvider, foregroundProvider, authPrefProvider);
  }

  public static KakaoOpenSDK proxyProvideKakaoOpenSDK(KakaoSdkModule instance, Application application, Foreground foreground, AuthPref authPref) {
    // This method takes plain values, so a caller that already holds the three dependencies can
    // build the SDK through the module without any Provider objects.
    return Preconditions.checkNotNull(instance.provideKakaoOpenSDK(application, foreground, authPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
