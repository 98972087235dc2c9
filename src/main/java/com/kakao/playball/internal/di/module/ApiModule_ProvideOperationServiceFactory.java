/*
 * Supplies an OperationService by passing a Retrofit from its provider to
 * ApiModule.provideOperationService and refusing a null result. get calls provideInstance, which
 * resolves the Retrofit and hands it to proxyProvideOperationService; the constructor and create
 * do nothing but store the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.OperationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideOperationServiceFactory implements Factory<OperationService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideOperationServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OperationService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static OperationService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Each get resolves the Retrofit afresh and calls the module method again, because the factory
    // holds no built service between calls.
    return proxyProvideOperationService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideOperationServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideOperationServiceFactory(module, retrofitProvider);
  }

  public static OperationService proxyProvideOperationService(ApiModule instance,
      Retrofit retrofit) {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of passing null on.
    return Preconditions.checkNotNull(
        instance.provideOperationService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
