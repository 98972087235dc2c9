/*
 * Provides ChatService objects for injection by asking ApiModule.provideChatService to build one
 * from a Retrofit supplied by retrofitProvider. The instance method get() and the static
 * provideInstance share one path through proxyProvideChatService, which holds the module call and
 * the null guard.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.live.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideChatServiceFactory implements Factory<ChatService> {
    public final ApiModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideChatServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override public ChatService get() {
        // Each call resolves the provider again and gets a new result from the module, because no
        // result is stored in this class.
        return proxyProvideChatService(module, retrofitProvider.get());
    }

    public static ApiModule_ProvideChatServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return new ApiModule_ProvideChatServiceFactory(module, retrofitProvider);
    }

    public static ChatService provideInstance(ApiModule module, Provider<Retrofit> retrofitProvider) {
        return proxyProvideChatService(module, retrofitProvider.get());
    }

    public static ChatService proxyProvideChatService(ApiModule instance, Retrofit retrofit) {
        // A null from the module ends in NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideChatService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
