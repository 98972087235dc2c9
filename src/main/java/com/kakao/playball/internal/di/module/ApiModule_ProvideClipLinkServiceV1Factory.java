/*
 * Yields ClipLinkService objects for injection through ApiModule.provideClipLinkServiceV1, which
 * receives a Retrofit pulled from the stored provider. get() and the static provideInstance both
 * funnel into proxyProvideClipLinkServiceV1, so that method is the only one that calls the module
 * or checks its result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.ClipLinkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideClipLinkServiceV1Factory implements Factory<ClipLinkService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideClipLinkServiceV1Factory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public ClipLinkService get() {
        return proxyProvideClipLinkServiceV1(module, retrofitProvider.get());
    }

    /**
     * Static entry point that only wraps the module and provider, so no Retrofit is resolved until
     * get() runs.
     */
    public static ApiModule_ProvideClipLinkServiceV1Factory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideClipLinkServiceV1Factory(module, retrofitProvider);
    }

    public static ClipLinkService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideClipLinkServiceV1(module, retrofitProvider.get());
    }

    public static ClipLinkService proxyProvideClipLinkServiceV1(ApiModule instance, Retrofit retrofit) {
        // NullPointerException with this message is thrown when the module returns null.
        return Preconditions.checkNotNull(instance.provideClipLinkServiceV1(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
