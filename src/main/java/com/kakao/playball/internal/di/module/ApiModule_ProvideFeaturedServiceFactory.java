/*
 * Delivers FeaturedService objects for injection by calling ApiModule.provideFeaturedService with
 * a Retrofit fetched from retrofitProvider. Both get() and provideInstance go through
 * proxyProvideFeaturedService, which keeps the module call and its non-null rule in one spot.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.FeaturedService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideFeaturedServiceFactory implements Factory<FeaturedService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideFeaturedServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public FeaturedService get() {
        // No result is kept, so each get() fetches the Retrofit again and asks the module again.
        return proxyProvideFeaturedService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideFeaturedServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideFeaturedServiceFactory(module, retrofitProvider);
    }

    public static FeaturedService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        // Does the same work as get() without needing a factory instance, taking the module and
        // provider as arguments.
        return proxyProvideFeaturedService(module, retrofitProvider.get());
    }

    public static FeaturedService proxyProvideFeaturedService(ApiModule instance, Retrofit retrofit) {
        // Throws NullPointerException with this message if the module yields null.
        return Preconditions.checkNotNull(instance.provideFeaturedService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
