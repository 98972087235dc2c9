/*
 * Builds a GoogleAdidDeletator by resolving five providers and passing the results, with the
 * DelegatorModule, to provideGoogleAdidDeletator. get forwards the stored module and providers to
 * provideInstance, which resolves each provider and calls the proxy method. The proxy calls the
 * module and throws if it returns null. Nothing is cached, so each get resolves every provider and
 * calls the module again. Because the module method uses new, each call returns a fresh object.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.google.gson.Gson;
import com.kakao.kinsight.sdk.android.KinsightSession;
import com.kakao.playball.common.delegator.GoogleAdidDeletator;
import com.kakao.playball.preferences.TemporaryPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class DelegatorModule_ProvideGoogleAdidDeletatorFactory
implements Factory<GoogleAdidDeletator> {
    /**
     * Module whose method does the construction. It is held by reference and shared by every get.
     */
    public final DelegatorModule module;
    /**
     * The five providers match the parameters of provideGoogleAdidDeletator in order: Context,
     * TemporaryPref, CompositeDisposable, KinsightSession, Gson.
     */
    public final Provider<Context> contextProvider;
    public final Provider<TemporaryPref> temporaryPrefProvider;
    /**
     * Named subscription to match the module parameter. It supplies the CompositeDisposable passed
     * to the deletator.
     */
    public final Provider<CompositeDisposable> subscriptionProvider;
    public final Provider<KinsightSession> kinsightSessionProvider;
    public final Provider<Gson> gsonProvider;

    public DelegatorModule_ProvideGoogleAdidDeletatorFactory(DelegatorModule delegatorModule,
                                                             Provider<Context> provider,
                                                             Provider<TemporaryPref> provider2,
                                                             Provider<CompositeDisposable> provider3,
                                                             Provider<KinsightSession> provider4,
                                                             Provider<Gson> provider5) {
        // Only references are stored here. Providers are not called until get, so a null provider
        // shows up then as a NullPointerException.
        this.module = delegatorModule;
        this.contextProvider = provider;
        this.temporaryPrefProvider = provider2;
        this.subscriptionProvider = provider3;
        this.kinsightSessionProvider = provider4;
        this.gsonProvider = provider5;
    }

    /**
     * Static counterpart of the constructor for wiring code, with the arguments in the same order.
     */
    public static DelegatorModule_ProvideGoogleAdidDeletatorFactory create(DelegatorModule delegatorModule,
                                                                           Provider<Context> provider,
                                                                           Provider<TemporaryPref> provider2,
                                                                           Provider<CompositeDisposable> provider3,
                                                                           Provider<KinsightSession> provider4,
                                                                           Provider<Gson> provider5) {
        return new DelegatorModule_ProvideGoogleAdidDeletatorFactory(delegatorModule, provider, provider2,
                provider3, provider4, provider5);
    }

    public static GoogleAdidDeletator provideInstance(DelegatorModule delegatorModule,
                                                      Provider<Context> provider,
                                                      Provider<TemporaryPref> provider2,
                                                      Provider<CompositeDisposable> provider3,
                                                      Provider<KinsightSession> provider4,
                                                      Provider<Gson> provider5) {
        // Java evaluates these arguments left to right, so the Context resolves first and Gson
        // last. An exception from any provider stops the remaining ones and skips the module call.
        return proxyProvideGoogleAdidDeletator(delegatorModule, provider.get(), provider2.get(),
                provider3.get(), provider4.get(), provider5.get());
    }

    public static GoogleAdidDeletator proxyProvideGoogleAdidDeletator(DelegatorModule delegatorModule,
                                                                      Context context,
                                                                      TemporaryPref temporaryPref,
                                                                      CompositeDisposable subscription,
                                                                      KinsightSession kinsightSession,
                                                                      Gson gson) {
        // A null from the module raises NullPointerException with this message, so callers of get
        // never see null. Callers that already hold the five objects can call this directly.
        return Preconditions.checkNotNull(delegatorModule.provideGoogleAdidDeletator(context, temporaryPref,
                subscription, kinsightSession, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GoogleAdidDeletator get() {
        // Passes providers, not values, so every get repeats all five provider.get calls.
        return DelegatorModule_ProvideGoogleAdidDeletatorFactory.provideInstance(
                this.module,
                this.contextProvider,
                this.temporaryPrefProvider,
                this.subscriptionProvider,
                this.kinsightSessionProvider,
                this.gsonProvider);
    }
}
