/*
 * Supplies a KinsightSession by fetching an Application from the injected provider and passing it
 * to KinsightModule.provideKinsightSession. get() runs through provideInstance, which resolves the
 * Application on each call, and then proxyProvideKinsightSession, which throws
 * NullPointerException if the module returns null. This factory stores no session, so every get()
 * builds a new one through the module.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import com.kakao.kinsight.sdk.android.KinsightSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class KinsightModule_ProvideKinsightSessionFactory implements Factory<KinsightSession> {
  public final KinsightModule module;

  public final Provider<Application> applicationProvider;

  public KinsightModule_ProvideKinsightSessionFactory(KinsightModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public KinsightSession get() {
    return provideInstance(module, applicationProvider);
  }

  public static KinsightSession provideInstance(KinsightModule module, Provider<Application> applicationProvider) {
    return proxyProvideKinsightSession(module, applicationProvider.get());
  }

  public static KinsightModule_ProvideKinsightSessionFactory create(KinsightModule module, Provider<Application> applicationProvider) {
    return new KinsightModule_ProvideKinsightSessionFactory(module, applicationProvider);
  }

  public static KinsightSession proxyProvideKinsightSession(KinsightModule instance, Application application) {
    return Preconditions.checkNotNull(instance.provideKinsightSession(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
