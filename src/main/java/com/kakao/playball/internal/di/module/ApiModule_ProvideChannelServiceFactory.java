/*
 * Produces ChannelService objects for injection from ApiModule.provideChannelService, fed with a
 * Retrofit drawn from the stored provider. Both get() and provideInstance delegate to
 * proxyProvideChannelService, which invokes the module and enforces a non-null result.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.ChannelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChannelServiceFactory implements Factory<ChannelService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    /**
     * The constructor only stores its arguments without checking them, so a null module or
     * provider shows up later as a NullPointerException inside get().
     */
    public ApiModule_ProvideChannelServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public ChannelService get() {
        return proxyProvideChannelService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideChannelServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideChannelServiceFactory(module, retrofitProvider);
    }

    public static ChannelService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideChannelService(module, retrofitProvider.get());
    }

    public static ChannelService proxyProvideChannelService(ApiModule instance, Retrofit retrofit) {
        // If the module returns null, this throws NullPointerException with the given message
        // instead of passing null on.
        return Preconditions.checkNotNull(instance.provideChannelService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
