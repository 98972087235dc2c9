/*
 * Dagger factory for CategoryService. get hands the stored module and Retrofit provider to
 * provideInstance, which fetches a Retrofit and passes it to proxyGetCategoryService. That method
 * calls getCategoryService on the module and throws with the message shown if the module returns
 * null. Only the two constructor arguments are stored, so each get repeats both steps.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.CategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetCategoryServiceFactory implements Factory<CategoryService> {

  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_GetCategoryServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiModule_GetCategoryServiceFactory create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_GetCategoryServiceFactory(module, retrofitProvider);
  }

  public static CategoryService provideInstance(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return proxyGetCategoryService(module, retrofitProvider.get());
  }

  public static CategoryService proxyGetCategoryService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.getCategoryService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoryService get() {
    return provideInstance(module, retrofitProvider);
  }
}
