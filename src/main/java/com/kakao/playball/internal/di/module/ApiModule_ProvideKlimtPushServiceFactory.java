/*
 * Produces KlimtPushService objects for injection from ApiModule.provideKlimtPushService, which is
 * fed a Retrofit taken from retrofitProvider. Both the instance path get() and the static
 * provideInstance end in proxyProvideKlimtPushService, which makes the module call and rejects
 * null.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.KlimtPushService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideKlimtPushServiceFactory implements Factory<KlimtPushService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    /**
     * The constructor only assigns its arguments without checking them, so null arguments fail
     * later, when get() dereferences them.
     */
    public ApiModule_ProvideKlimtPushServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public KlimtPushService get() {
        return proxyProvideKlimtPushService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideKlimtPushServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideKlimtPushServiceFactory(module, retrofitProvider);
    }

    public static KlimtPushService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideKlimtPushService(module, retrofitProvider.get());
    }

    public static KlimtPushService proxyProvideKlimtPushService(ApiModule instance, Retrofit retrofit) {
        // When the module returns null, this throws NullPointerException with the given message.
        return Preconditions.checkNotNull(instance.provideKlimtPushService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
