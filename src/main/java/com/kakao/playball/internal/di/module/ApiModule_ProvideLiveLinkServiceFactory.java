/*
 * Supplies LiveLinkServiceV2 objects for injection by calling ApiModule.provideLiveLinkService
 * with a Retrofit taken from retrofitProvider. Although the factory's name lacks a version suffix,
 * the type it produces is the V2 interface. Both get() and provideInstance go through
 * proxyProvideLiveLinkService, which makes the module call and enforces a non-null result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v2.LiveLinkServiceV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLiveLinkServiceFactory implements Factory<LiveLinkServiceV2> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideLiveLinkServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public LiveLinkServiceV2 get() {
        // No result is kept, so each call resolves the Retrofit again and asks the module again.
        return proxyProvideLiveLinkService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideLiveLinkServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideLiveLinkServiceFactory(module, retrofitProvider);
    }

    public static LiveLinkServiceV2 provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideLiveLinkService(module, retrofitProvider.get());
    }

    public static LiveLinkServiceV2 proxyProvideLiveLinkService(ApiModule instance, Retrofit retrofit) {
        // If the module returns null, this throws NullPointerException with the message.
        return Preconditions.checkNotNull(instance.provideLiveLinkService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
