/*
 * Supplies a Retrofit built by ApiModule.providePushRetrofit from an OkHttpClient and a Gson, each
 * taken from its own provider, and refuses a null result. get forwards to provideInstance, which
 * unwraps both providers and calls proxyProvidePushRetrofit. The constructor and create only store
 * the module and the two providers, so nothing is resolved before get.
 */
package com.kakao.playball.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvidePushRetrofitFactory implements Factory<Retrofit> {
  public final ApiModule module;
  public final Provider<OkHttpClient> okHttpClientProvider;
  public final Provider<Gson> gsonProvider;

  public ApiModule_ProvidePushRetrofitFactory(ApiModule module,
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
    // The OkHttpClient is fetched before the Gson because arguments are evaluated left to right;
    // if the client provider throws, the Gson provider is never asked.
    return proxyProvidePushRetrofit(module, okHttpClientProvider.get(), gsonProvider.get());
  }

  public static ApiModule_ProvidePushRetrofitFactory create(ApiModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApiModule_ProvidePushRetrofitFactory(module, okHttpClientProvider, gsonProvider);
  }

  public static Retrofit proxyProvidePushRetrofit(ApiModule instance, OkHttpClient okHttpClient,
      Gson gson) {
    // checkNotNull throws a NullPointerException with the message below when the module returns
    // null; otherwise the Retrofit is returned unchanged.
    return Preconditions.checkNotNull(
        instance.providePushRetrofit(okHttpClient, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
