/*
 * Supplies the Context from an ApplicationModule. get delegates to provideInstance, which calls
 * the proxy, and the proxy calls the module and turns a null result into an exception. No value is
 * kept between calls, so each get calls the module again.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContext$app_realReleaseFactory
implements Factory<Context> {
    /**
     * Stored reference to the module, used by every get.
     */
    public final ApplicationModule module;

    public ApplicationModule_ProvideContext$app_realReleaseFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideContext$app_realReleaseFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideContext$app_realReleaseFactory(applicationModule);
    }

    public static Context provideInstance(ApplicationModule applicationModule) {
        return proxyProvideContext$app_realRelease(applicationModule);
    }

    public static Context proxyProvideContext$app_realRelease(ApplicationModule applicationModule) {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(applicationModule.provideContext$app_realRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return ApplicationModule_ProvideContext$app_realReleaseFactory.provideInstance(this.module);
    }
}
