/*
 * Supplies the Application held by an ApplicationModule through the Factory interface. get passes
 * the stored module to provideInstance, which calls the proxy method, and the proxy asks the
 * module and rejects a null result. Nothing is cached, so every get asks the module again.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApplication$app_realReleaseFactory
implements Factory<Application> {
    /**
     * Held by reference, so every get reads from this same module instance.
     */
    public final ApplicationModule module;

    public ApplicationModule_ProvideApplication$app_realReleaseFactory(ApplicationModule applicationModule) {
        this.module = applicationModule;
    }

    public static ApplicationModule_ProvideApplication$app_realReleaseFactory create(ApplicationModule applicationModule) {
        return new ApplicationModule_ProvideApplication$app_realReleaseFactory(applicationModule);
    }

    public static Application provideInstance(ApplicationModule applicationModule) {
        return proxyProvideApplication$app_realRelease(applicationModule);
    }

    public static Application proxyProvideApplication$app_realRelease(ApplicationModule applicationModule) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so get never hands out null.
        return Preconditions.checkNotNull(applicationModule.provideApplication$app_realRelease(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Application get() {
        return ApplicationModule_ProvideApplication$app_realReleaseFactory.provideInstance(this.module);
    }
}
