/*
 * Hands out Gson instances from ApiModule.provideGson, which takes no inputs, so this factory
 * stores only the module reference. Both get() and the static provideInstance pass through
 * proxyProvideGson, which throws NullPointerException with the shown message if the module returns
 * null.
 */
package com.kakao.playball.internal.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideGsonFactory implements Factory<Gson> {
    public final ApiModule module;

    public ApiModule_ProvideGsonFactory(ApiModule module) {
        this.module = module;
    }

    @Override public Gson get() {
        return proxyProvideGson(module);
    }

    public static ApiModule_ProvideGsonFactory create(ApiModule module) {
        return new ApiModule_ProvideGsonFactory(module);
    }

    public static Gson provideInstance(ApiModule module) {
        return proxyProvideGson(module);
    }

    public static Gson proxyProvideGson(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
