/*
 * Supplies an OrientationDelegator by fetching a Context from the injected provider and passing it
 * to DelegatorModule.provideOrientationDelegator. get() hands off to the static provideInstance,
 * which resolves the Context at call time, and that hands off to proxyProvideOrientationDelegator,
 * which rejects a null result. The factory stores only the module and the provider, so every get()
 * resolves the Context and calls the module again.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.common.delegator.OrientationDelegator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DelegatorModule_ProvideOrientationDelegatorFactory implements Factory<OrientationDelegator> {
  public final DelegatorModule module;

  public final Provider<Context> contextProvider;

  public DelegatorModule_ProvideOrientationDelegatorFactory(DelegatorModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrientationDelegator get() {
    return provideInstance(module, contextProvider);
  }

  public static OrientationDelegator provideInstance(DelegatorModule module, Provider<Context> contextProvider) {
    return proxyProvideOrientationDelegator(module, contextProvider.get());
  }

  public static DelegatorModule_ProvideOrientationDelegatorFactory create(DelegatorModule module, Provider<Context> contextProvider) {
    return new DelegatorModule_ProvideOrientationDelegatorFactory(module, contextProvider);
  }

  public static OrientationDelegator proxyProvideOrientationDelegator(DelegatorModule instance, Context context) {
    // If the module returns null, this throws NullPointerException with this message, so null
    // never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideOrientationDelegator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
