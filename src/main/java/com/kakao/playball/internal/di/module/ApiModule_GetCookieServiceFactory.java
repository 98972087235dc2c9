/*
 * Dagger factory for CookieService. get passes the stored module and Retrofit provider to
 * provideInstance, which fetches a Retrofit and passes it to proxyGetCookieService. That method
 * calls getCookieService on the module and rejects a null result with the message shown. The class
 * keeps just its two fields, so every get fetches a Retrofit and calls the module again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.CookieService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetCookieServiceFactory implements Factory<CookieService> {

  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetCookieServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_GetCookieServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetCookieServiceFactory(module, retrofitProvider);
  }

  public static CookieService provideInstance(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetCookieService(module, retrofitProvider.get());
  }

  public static CookieService proxyGetCookieService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getCookieService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CookieService get() {
    return provideInstance(module, retrofitProvider);
  }
}
