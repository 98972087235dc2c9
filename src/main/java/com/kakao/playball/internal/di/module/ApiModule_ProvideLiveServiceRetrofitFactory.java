/*
 * Supplies a Retrofit instance on demand by handing eight dependencies to
 * ApiModule.provideLiveServiceRetrofit and refusing a null result. The constructor or create
 * stores the module and one Provider per dependency. get forwards them to provideInstance, which
 * unwraps every Provider and passes the plain values to proxyProvideLiveServiceRetrofit, where the
 * module method runs. Nothing is built until get is called, and the factory keeps no instance of
 * its own, so each get call repeats the whole path.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.kakao.playball.common.Foreground;
import com.kakao.playball.common.kakao.KakaoOpenSDK;
import com.kakao.playball.preferences.AuthPref;
import com.kakao.playball.preferences.SettingPref;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLiveServiceRetrofitFactory implements Factory<Retrofit> {
  /**
   * Module on which provideLiveServiceRetrofit is invoked; it is not checked when stored, so a
   * null module only fails, with a NullPointerException, once get runs.
   */
  public final ApiModule module;
  /**
   * The Provider fields are read only inside provideInstance, so no dependency is resolved at
   * construction, and each one is asked again on every get call.
   */
  public final Provider<Context> contextProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<AuthPref> authPrefProvider;
  public final Provider<SettingPref> settingPrefProvider;
  public final Provider<Bus> busProvider;
  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
  public final Provider<Foreground> foregroundProvider;

  public ApiModule_ProvideLiveServiceRetrofitFactory(ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Foreground> foregroundProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
    this.authPrefProvider = authPrefProvider;
    this.settingPrefProvider = settingPrefProvider;
    this.busProvider = busProvider;
    this.kakaoOpenSDKProvider = kakaoOpenSDKProvider;
    this.foregroundProvider = foregroundProvider;
  }

  @Override
  public Retrofit get() {
    // Hands off to the static provideInstance, which also lets code that holds the providers but
    // no factory object build the Retrofit directly.
    return provideInstance(
        module,
        contextProvider,
        okHttpClientProvider,
        gsonProvider,
        authPrefProvider,
        settingPrefProvider,
        busProvider,
        kakaoOpenSDKProvider,
        foregroundProvider);
  }

  public static Retrofit provideInstance(ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Foreground> foregroundProvider) {
    // Java evaluates arguments left to right, so the providers are asked in the order context,
    // OkHttpClient, Gson, AuthPref, SettingPref, Bus, KakaoOpenSDK, Foreground; if one throws, the
    // later ones and the module method never run. A null from a provider is passed on without a
    // check.
    return proxyProvideLiveServiceRetrofit(module,
        contextProvider.get(),
        okHttpClientProvider.get(),
        gsonProvider.get(),
        authPrefProvider.get(),
        settingPrefProvider.get(),
        busProvider.get(),
        kakaoOpenSDKProvider.get(),
        foregroundProvider.get());
  }

  public static ApiModule_ProvideLiveServiceRetrofitFactory create(ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Foreground> foregroundProvider) {
    // Only stores the arguments; no provider is queried and no Retrofit is created here.
    return new ApiModule_ProvideLiveServiceRetrofitFactory(module,
        contextProvider,
        okHttpClientProvider,
        gsonProvider,
        authPrefProvider,
        settingPrefProvider,
        busProvider,
        kakaoOpenSDKProvider,
        foregroundProvider);
  }

  public static Retrofit proxyProvideLiveServiceRetrofit(ApiModule instance,
      Context context,
      OkHttpClient okHttpClient,
      Gson gson,
      AuthPref authPref,
      SettingPref settingPref,
      Bus bus,
      KakaoOpenSDK kakaoOpenSDK,
      Foreground foreground) {
    // checkNotNull returns the module's Retrofit unchanged, or throws a NullPointerException with
    // the message below if the module returned null, so get never yields null.
    return Preconditions.checkNotNull(
        instance.provideLiveServiceRetrofit(context,
        okHttpClient,
        gson,
        authPref,
        settingPref,
        bus,
        kakaoOpenSDK,
        foreground),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
