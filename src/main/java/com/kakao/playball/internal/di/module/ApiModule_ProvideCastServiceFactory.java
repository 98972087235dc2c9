/*
 * Supplies CastService objects for injection by handing a Retrofit from retrofitProvider to
 * ApiModule.provideCastService. The instance path (get) and the static path (provideInstance) both
 * end in proxyProvideCastService, so the module call and its null check sit in one place.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.live.CastService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideCastServiceFactory implements Factory<CastService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCastServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public CastService get() {
        // The Retrofit is resolved on each call and the module is asked each time, because this
        // class keeps no result.
        return proxyProvideCastService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideCastServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideCastServiceFactory(module, retrofitProvider);
    }

    public static CastService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideCastService(module, retrofitProvider.get());
    }

    public static CastService proxyProvideCastService(ApiModule instance, Retrofit retrofit) {
        // A null return becomes a NullPointerException carrying the message.
        return Preconditions.checkNotNull(instance.provideCastService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
