/*
 * Supplies a VarService by passing a Retrofit from its provider to ApiModule.provideVarService and
 * refusing a null result. get calls provideInstance, which resolves the Retrofit and hands it to
 * proxyProvideVarService; create and the constructor only keep the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.VarService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideVarServiceFactory implements Factory<VarService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideVarServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VarService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static VarService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // Every get resolves the Retrofit and calls the module method anew, since the factory holds no
    // built service.
    return proxyProvideVarService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideVarServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideVarServiceFactory(module, retrofitProvider);
  }

  public static VarService proxyProvideVarService(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, a NullPointerException carrying the message below is thrown.
    return Preconditions.checkNotNull(
        instance.provideVarService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
