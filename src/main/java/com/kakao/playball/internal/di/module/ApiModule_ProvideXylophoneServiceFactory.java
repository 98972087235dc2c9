/*
 * Supplies a XylophoneService by giving a Retrofit from its provider to
 * ApiModule.provideXylophoneService and refusing a null result. get goes through provideInstance,
 * which fetches the Retrofit and calls proxyProvideXylophoneService; the constructor and create
 * only store the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.xylophone.XylophoneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideXylophoneServiceFactory implements Factory<XylophoneService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideXylophoneServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public XylophoneService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static XylophoneService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked on each get call, so whether one Retrofit is shared is up to
    // that provider, not this factory.
    return proxyProvideXylophoneService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideXylophoneServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideXylophoneServiceFactory(module, retrofitProvider);
  }

  public static XylophoneService proxyProvideXylophoneService(ApiModule instance,
      Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideXylophoneService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
