/*
 * Builds a VarProvider by resolving a VarService and a Scheduler from their Providers and passing
 * them to ProviderModule.provideVarProvider. get() delegates to the static provideInstance, which
 * resolves both and calls proxyProvideVarProvider for the module call and null check. No instance
 * is kept, so each get() reaches the module again.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.VarService;
import com.kakao.playball.provider.VarProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideVarProviderFactory implements Factory<VarProvider> {
  public final ProviderModule module;

  public final Provider<VarService> varServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideVarProviderFactory(
      ProviderModule module,
      Provider<VarService> varServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.varServiceProvider = varServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public VarProvider get() {
    return provideInstance(module, varServiceProvider, schedulerProvider);
  }

  public static VarProvider provideInstance(
      ProviderModule module,
      Provider<VarService> varServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // VarService is resolved before Scheduler; a throwing Provider means the module is never
    // invoked.
    return proxyProvideVarProvider(module, varServiceProvider.get(), schedulerProvider.get());
  }

  public static VarProvider proxyProvideVarProvider(
      ProviderModule instance,
      VarService varService,
      Scheduler scheduler) {
    // Turns a null module result into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideVarProvider(varService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProviderModule_ProvideVarProviderFactory create(
      ProviderModule module,
      Provider<VarService> varServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideVarProviderFactory(module, varServiceProvider, schedulerProvider);
  }
}
