/*
 * Supplies a Foreground by pulling an Application from the injected provider and passing it to
 * ForegroundModule.provideForground$app_realRelease. get() goes through provideInstance, which
 * resolves the Application on each call, then through the proxy method, which turns a null result
 * into a NullPointerException. The factory holds just the module and the provider, so repeated
 * get() calls repeat the whole chain.
 */
package com.kakao.playball.internal.di.module;

import android.app.Application;

import com.kakao.playball.common.Foreground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForegroundModule_ProvideForground$app_realReleaseFactory implements Factory<Foreground> {
  public final ForegroundModule module;

  public final Provider<Application> applicationProvider;

  public ForegroundModule_ProvideForground$app_realReleaseFactory(ForegroundModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Foreground get() {
    return provideInstance(module, applicationProvider);
  }

  public static Foreground provideInstance(ForegroundModule module, Provider<Application> applicationProvider) {
    return proxyProvideForground$app_realRelease(module, applicationProvider.get());
  }

  public static ForegroundModule_ProvideForground$app_realReleaseFactory create(ForegroundModule module, Provider<Application> applicationProvider) {
    return new ForegroundModule_ProvideForground$app_realReleaseFactory(module, applicationProvider);
  }

  public static Foreground proxyProvideForground$app_realRelease(ForegroundModule instance, Application application) {
    // The module's return value is checked before it is handed back, and the message states the
    // non-@Nullable rule that a null breaks.
    return Preconditions.checkNotNull(instance.provideForground$app_realRelease(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
