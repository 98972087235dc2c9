/*
 * Builds the Retrofit for injection by passing eight resolved dependencies (context, HTTP client,
 * Gson, auth and setting preferences, event bus, Kakao SDK wrapper and foreground tracker) to
 * ApiModule.provideKlimtRetrofit. Both get() and the static provideInstance resolve every provider
 * and then go through proxyProvideKlimtRetrofit, which alone calls the module and rejects a null
 * result. The instance holds only the module and the providers, so each get() resolves the
 * arguments again.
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

public final class ApiModule_ProvideKlimtRetrofitFactory implements Factory<Retrofit> {
    public final ApiModule module;
    /**
     * There is one provider per module parameter, stored in the same order as
     * provideKlimtRetrofit's parameter list. The constructor only assigns them, so a null provider
     * appears later as a NullPointerException inside get().
     */
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;
    public final Provider<Gson> gsonProvider;
    public final Provider<AuthPref> authPrefProvider;
    public final Provider<SettingPref> settingPrefProvider;
    public final Provider<Bus> busProvider;
    public final Provider<KakaoOpenSDK> kakaoOpenSDKProvider;
    public final Provider<Foreground> foregroundProvider;

    public ApiModule_ProvideKlimtRetrofitFactory(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<AuthPref> authPrefProvider, Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<Foreground> foregroundProvider) {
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

    @Override public Retrofit get() {
        // Java evaluates these arguments left to right, so the providers are asked in field order
        // from context to foreground. If one of them throws, the later ones are not called and the
        // module is never reached.
        return proxyProvideKlimtRetrofit(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), authPrefProvider.get(), settingPrefProvider.get(), busProvider.get(), kakaoOpenSDKProvider.get(), foregroundProvider.get());
    }

    /**
     * Static entry point that only wraps the given module and providers, so nothing is resolved
     * until get() runs.
     */
    public static ApiModule_ProvideKlimtRetrofitFactory create(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<AuthPref> authPrefProvider, Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<Foreground> foregroundProvider) {
        return new ApiModule_ProvideKlimtRetrofitFactory(module, contextProvider, okHttpClientProvider, gsonProvider, authPrefProvider, settingPrefProvider, busProvider, kakaoOpenSDKProvider, foregroundProvider);
    }

    public static Retrofit provideInstance(ApiModule module, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<AuthPref> authPrefProvider, Provider<SettingPref> settingPrefProvider, Provider<Bus> busProvider, Provider<KakaoOpenSDK> kakaoOpenSDKProvider, Provider<Foreground> foregroundProvider) {
        return proxyProvideKlimtRetrofit(module, contextProvider.get(), okHttpClientProvider.get(), gsonProvider.get(), authPrefProvider.get(), settingPrefProvider.get(), busProvider.get(), kakaoOpenSDKProvider.get(), foregroundProvider.get());
    }

    public static Retrofit proxyProvideKlimtRetrofit(ApiModule instance, Context context, OkHttpClient okHttpClient, Gson gson, AuthPref authPref, SettingPref settingPref, Bus bus, KakaoOpenSDK kakaoOpenSDK, Foreground foreground) {
        // checkNotNull throws NullPointerException with this message when the module returns null,
        // so a null Retrofit never reaches code that builds services from it.
        return Preconditions.checkNotNull(instance.provideKlimtRetrofit(context, okHttpClient, gson, authPref, settingPref, bus, kakaoOpenSDK, foreground), "Cannot return null from a non-@Nullable @Provides method");
    }
}
