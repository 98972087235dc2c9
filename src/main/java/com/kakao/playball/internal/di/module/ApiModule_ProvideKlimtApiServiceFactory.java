/*
 * Supplies KlimtApiService objects for injection by giving ApiModule.provideKlimtApiService a
 * Retrofit obtained from the stored provider. get() and the static provideInstance both delegate
 * to proxyProvideKlimtApiService, the single place where the module is called and its result is
 * checked.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.KlimtApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideKlimtApiServiceFactory implements Factory<KlimtApiService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideKlimtApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public KlimtApiService get() {
        // Each call asks the provider for a Retrofit and the module for a service again, because
        // nothing is cached here.
        return proxyProvideKlimtApiService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideKlimtApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideKlimtApiServiceFactory(module, retrofitProvider);
    }

    public static KlimtApiService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideKlimtApiService(module, retrofitProvider.get());
    }

    public static KlimtApiService proxyProvideKlimtApiService(ApiModule instance, Retrofit retrofit) {
        // A null return from the module is turned into NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideKlimtApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
