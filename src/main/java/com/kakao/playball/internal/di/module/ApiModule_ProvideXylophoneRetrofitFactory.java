/*
 * Supplies a Retrofit built by ApiModule.provideXylophoneRetrofit from an OkHttpClient and a Gson,
 * each taken from its own provider, and refuses a null result. get forwards to provideInstance,
 * which unwraps both providers and calls proxyProvideXylophoneRetrofit. The constructor and create
 * only store the module and the two providers, so nothing is resolved until get is called.
 */
package com.kakao.playball.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideXylophoneRetrofitFactory implements Factory<Retrofit> {
  public final ApiModule module;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<Gson> gsonProvider;

  public ApiModule_ProvideXylophoneRetrofitFactory(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit provideInstance(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
    // Left-to-right argument evaluation asks the OkHttpClient provider before the Gson provider;
    // if the first throws, the second and the module method never run.
    return proxyProvideXylophoneRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvideXylophoneRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvideXylophoneRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvideXylophoneRetrofit(ApiModule instance,
      OkHttpClient okHttpClient, Gson gson) {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null; otherwise the Retrofit passes through unchanged.
    return Preconditions.checkNotNull(
        instance.provideXylophoneRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
