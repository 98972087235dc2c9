/*
 * Provides LiveLinkServiceV1 objects for injection through ApiModule.provideLiveLinkServiceV1,
 * which is given a Retrofit fetched from the stored provider. The instance method get() and the
 * static provideInstance share one route through proxyProvideLiveLinkServiceV1, so that route is
 * the only place the module is called or checked for null.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.LiveLinkServiceV1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideLiveLinkServiceV1Factory implements Factory<LiveLinkServiceV1> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideLiveLinkServiceV1Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public LiveLinkServiceV1 get() {
        return proxyProvideLiveLinkServiceV1(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideLiveLinkServiceV1Factory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideLiveLinkServiceV1Factory(module, retrofitProvider);
    }

    public static LiveLinkServiceV1 provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        // Does the same work as get() without a factory instance, taking the provider directly.
        return proxyProvideLiveLinkServiceV1(module, retrofitProvider.get());
    }

    public static LiveLinkServiceV1 proxyProvideLiveLinkServiceV1(ApiModule instance, Retrofit retrofit) {
        // A null from the module becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideLiveLinkServiceV1(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
