/*
 * Supplies ExService objects for injection by passing a Retrofit, taken from the injected
 * provider, to ApiModule.getExExService. Both get() and the static provideInstance resolve the
 * Retrofit first and then go through proxyGetExExService, which is the only place that calls the
 * module.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.ExService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_GetExExServiceFactory implements Factory<ExService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_GetExExServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public ExService get() {
        // Nothing is cached here, so every call fetches a Retrofit and asks the module again.
        return proxyGetExExService(module, retrofitProvider.get());
    }

    public static ApiModule_GetExExServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_GetExExServiceFactory(module, retrofitProvider);
    }

    public static ExService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyGetExExService(module, retrofitProvider.get());
    }

    public static ExService proxyGetExExService(ApiModule instance, Retrofit retrofit) {
        // checkNotNull throws NullPointerException with this message if the module returns null,
        // so callers never receive null.
        return Preconditions.checkNotNull(instance.getExExService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
