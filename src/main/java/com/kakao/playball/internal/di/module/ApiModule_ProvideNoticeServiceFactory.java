/*
 * Supplies a NoticeService by giving a Retrofit from its provider to
 * ApiModule.provideNoticeService and refusing a null result. get goes through provideInstance,
 * which fetches the Retrofit and calls proxyProvideNoticeService; create and the constructor only
 * store the module and provider.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.NoticeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideNoticeServiceFactory implements Factory<NoticeService> {
  public final ApiModule module;
  public final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideNoticeServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NoticeService get() {
    return provideInstance(module, retrofitProvider);
  }

  public static NoticeService provideInstance(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // The Retrofit provider is asked on every get call, so whether the same Retrofit is reused is
    // decided by that provider, not by this factory.
    return proxyProvideNoticeService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideNoticeServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideNoticeServiceFactory(module, retrofitProvider);
  }

  public static NoticeService proxyProvideNoticeService(ApiModule instance, Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideNoticeService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
