/*
 * Builds a SimpleRequestProvider from a SimpleRequestService and a Scheduler by calling
 * ProviderModule.provideSimpleRequestProvider. get() passes the stored Providers to the static
 * provideInstance, which resolves each one and forwards the values to
 * proxyProvideSimpleRequestProvider, where a null result is rejected. Nothing is cached, so each
 * get() gives a separate module call.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.SimpleRequestService;
import com.kakao.playball.provider.SimpleRequestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvideSimpleRequestProviderFactory implements Factory<SimpleRequestProvider> {
  public final ProviderModule module;

  public final Provider<SimpleRequestService> simpleRequestServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvideSimpleRequestProviderFactory(
      ProviderModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.simpleRequestServiceProvider = simpleRequestServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public SimpleRequestProvider get() {
    return provideInstance(module, simpleRequestServiceProvider, schedulerProvider);
  }

  public static SimpleRequestProvider provideInstance(
      ProviderModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // The request service is resolved before the scheduler; if either Provider throws, the module
    // method is not called.
    return proxyProvideSimpleRequestProvider(
        module, simpleRequestServiceProvider.get(), schedulerProvider.get());
  }

  /**
   * Usable on its own with already-resolved arguments; it still enforces the non-null result.
   */
  public static SimpleRequestProvider proxyProvideSimpleRequestProvider(
      ProviderModule instance,
      SimpleRequestService simpleRequestService,
      Scheduler scheduler) {
    // Throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSimpleRequestProvider(simpleRequestService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and performs no validation of its arguments.
   */
  public static ProviderModule_ProvideSimpleRequestProviderFactory create(
      ProviderModule module,
      Provider<SimpleRequestService> simpleRequestServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvideSimpleRequestProviderFactory(
        module, simpleRequestServiceProvider, schedulerProvider);
  }
}
