/*
 * Supplies a UserService by giving a Retrofit from its provider to ApiModule.provideUserService
 * and refusing a null result. get goes through provideInstance, which fetches the Retrofit and
 * calls proxyProvideUserService; the constructor and create only store the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideUserServiceFactory implements Factory<UserService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideUserServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static UserService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked on every get, so reuse of one Retrofit depends on that
    // provider, not on this factory.
    return proxyProvideUserService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideUserServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService proxyProvideUserService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideUserService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
