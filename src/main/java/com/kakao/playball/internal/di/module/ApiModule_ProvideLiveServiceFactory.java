/*
 * Delivers LiveService objects for injection by handing ApiModule.provideLiveService a Retrofit
 * drawn from retrofitProvider. get() and the static provideInstance both delegate to
 * proxyProvideLiveService, which holds the module call and the guard against a null result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.live.LiveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLiveServiceFactory implements Factory<LiveService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideLiveServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public LiveService get() {
        // Every call asks the provider for a Retrofit and the module for a service again, because
        // this class stores neither.
        return proxyProvideLiveService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideLiveServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideLiveServiceFactory(module, retrofitProvider);
    }

    public static LiveService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideLiveService(module, retrofitProvider.get());
    }

    public static LiveService proxyProvideLiveService(ApiModule instance, Retrofit retrofit) {
        // When the module returns null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.provideLiveService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
