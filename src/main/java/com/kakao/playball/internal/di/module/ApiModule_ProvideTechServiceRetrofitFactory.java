/*
 * Supplies a Retrofit on demand by handing eight dependencies to
 * ApiModule.provideTechServiceRetrofit and refusing a null result. The constructor or create keeps
 * the module and one Provider per dependency. get forwards them to provideInstance, which unwraps
 * every Provider and passes the values on to proxyProvideTechServiceRetrofit, where the module
 * method runs. No dependency is resolved before get, and since the factory holds no built
 * Retrofit, each get call runs the whole path again.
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

public final class ApiModule_ProvideTechServiceRetrofitFactory implements Factory<Retrofit> {
  /**
   * Module on which provideTechServiceRetrofit is called; it is stored unchecked, so a null module
   * only shows up as a NullPointerException when get runs.
   */
  public final ApiModule module;
  /**
   * These Provider fields are unwrapped only in provideInstance, so constructing the factory
   * resolves nothing, and every get call asks each provider again.
   */
  public final Provider<Context> contextProvider;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<Gson> gsonProvider;
  public final Provider<AuthPref> authPrefProvider;
  public final Provider<SettingPref> settingPrefProvider;
  public final Provider<Bus> busProvider;
  public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
  public final Provider<Foreground> foregroundProvider;

  public ApiModule_ProvideTechServiceRetrofitFactory(ApiModule module,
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
    // Delegates to the static provideInstance, which also allows building the Retrofit from
    // providers without holding a factory object.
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
    // Because arguments are evaluated left to right, the providers are asked in the order context,
    // OkHttpClient, Gson, AuthPref, SettingPref, Bus, KakaoOpenSDK, Foreground; if one throws, the
    // rest and the module method are skipped. A provider that yields null is not checked here.
    return proxyProvideTechServiceRetrofit(module,
        contextProvider.get(),
        okHttpClientProvider.get(),
        gsonProvider.get(),
        authPrefProvider.get(),
        settingPrefProvider.get(),
        busProvider.get(),
        kakaoOpenSDKProvider.get(),
        foregroundProvider.get());
  }

  public static ApiModule_ProvideTechServiceRetrofitFactory create(ApiModule module,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider,
      Provider<AuthPref> authPrefProvider,
      Provider<SettingPref> settingPrefProvider,
      Provider<Bus> busProvider,
      Provider<KakaoOpenSDK> kakaoOpenSDKProvider,
      Provider<Foreground> foregroundProvider) {
    // Just stores the arguments; neither a provider nor the module is called here.
    return new ApiModule_ProvideTechServiceRetrofitFactory(module,
        contextProvider,
        okHttpClientProvider,
        gsonProvider,
        authPrefProvider,
        settingPrefProvider,
        busProvider,
        kakaoOpenSDKProvider,
        foregroundProvider);
  }

  public static Retrofit proxyProvideTechServiceRetrofit(ApiModule instance,
      Context context,
      OkHttpClient okHttpClient,
      Gson gson,
      AuthPref authPref,
      SettingPref settingPref,
      Bus bus,
      KakaoOpenSDK kakaoOpenSDK,
      Foreground foreground) {
    // checkNotNull hands back the module's Retrofit as is, or throws a NullPointerException with
    // the message below when the module returned null, so get never returns null.
    return Preconditions.checkNotNull(
        instance.provideTechServiceRetrofit(context,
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
