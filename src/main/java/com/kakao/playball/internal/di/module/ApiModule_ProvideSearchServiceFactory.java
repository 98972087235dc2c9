/*
 * Supplies a SearchService by giving a Retrofit from its provider to
 * ApiModule.provideSearchService and refusing a null result. get goes through provideInstance,
 * which fetches the Retrofit and calls proxyProvideSearchService; create and the constructor only
 * keep the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.SearchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSearchServiceFactory implements Factory<SearchService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSearchServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SearchService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked again on each get call, so this factory itself never reuses a
    // service or a Retrofit.
    return proxyProvideSearchService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSearchServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  public static SearchService proxyProvideSearchService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideSearchService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
