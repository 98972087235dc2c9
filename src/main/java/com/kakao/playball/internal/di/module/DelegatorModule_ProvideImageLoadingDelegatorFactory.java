/*
 * Supplies an ImageLoadingDelegator by resolving a Context provider and passing the Context to
 * DelegatorModule.provideImageLoadingDelegator. get forwards the stored module and provider to
 * provideInstance, which resolves the Context and calls the proxy. The proxy calls the module and
 * rejects a null result. Because the module constructs a new delegator each time, this factory
 * returns a fresh object on each get.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.common.delegator.ImageLoadingDelegator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelegatorModule_ProvideImageLoadingDelegatorFactory
implements Factory<ImageLoadingDelegator> {
    public final DelegatorModule module;
    /**
     * Asked for the Context on every get; nothing is cached here.
     */
    public final Provider<Context> contextProvider;

    public DelegatorModule_ProvideImageLoadingDelegatorFactory(DelegatorModule delegatorModule,
                                                               Provider<Context> provider) {
        this.module = delegatorModule;
        this.contextProvider = provider;
    }

    public static DelegatorModule_ProvideImageLoadingDelegatorFactory create(DelegatorModule delegatorModule,
                                                                             Provider<Context> provider) {
        return new DelegatorModule_ProvideImageLoadingDelegatorFactory(delegatorModule, provider);
    }

    public static ImageLoadingDelegator provideInstance(DelegatorModule delegatorModule,
                                                        Provider<Context> provider) {
        // The Context is resolved first, so a provider failure means the module is never called.
        return proxyProvideImageLoadingDelegator(delegatorModule, provider.get());
    }

    public static ImageLoadingDelegator proxyProvideImageLoadingDelegator(DelegatorModule delegatorModule,
                                                                          Context context) {
        // checkNotNull turns a null from the module into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(delegatorModule.provideImageLoadingDelegator(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ImageLoadingDelegator get() {
        // Hands over the provider itself, so each get resolves the Context again.
        return DelegatorModule_ProvideImageLoadingDelegatorFactory.provideInstance(
                this.module,
                this.contextProvider);
    }
}
