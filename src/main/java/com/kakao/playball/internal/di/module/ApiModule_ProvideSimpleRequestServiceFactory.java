/*
 * Supplies a SimpleRequestService by passing a Retrofit from its provider to
 * ApiModule.provideSimpleRequestService and refusing a null result. get calls provideInstance,
 * which resolves the Retrofit and hands it to proxyProvideSimpleRequestService; the constructor
 * and create only store the module and provider for later use.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.SimpleRequestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideSimpleRequestServiceFactory implements Factory<SimpleRequestService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSimpleRequestServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SimpleRequestService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static SimpleRequestService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Each get call resolves the Retrofit and runs the module method again, since no built service
    // is held between calls.
    return proxyProvideSimpleRequestService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideSimpleRequestServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideSimpleRequestServiceFactory(module, retrofitProvider);
  }

  public static SimpleRequestService proxyProvideSimpleRequestService(ApiModule instance,
      Retrofit retrofit) {
    // When the module returns null, a NullPointerException with the message below is thrown rather
    // than returning null.
    return Preconditions.checkNotNull(
        instance.provideSimpleRequestService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
