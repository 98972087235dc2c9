/*
 * Builds a PushApiProvider from a KlimtPushService and a Scheduler, resolved through Providers and
 * passed to ProviderModule.providePushApiProvider. get() routes through the static
 * provideInstance, which resolves both values and forwards them to proxyProvidePushApiProvider,
 * where the result is checked for null. No instance is held, so each get() invokes the module
 * method anew.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.api.v1.KlimtPushService;
import com.kakao.playball.provider.PushApiProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ProviderModule_ProvidePushApiProviderFactory implements Factory<PushApiProvider> {
  public final ProviderModule module;

  public final Provider<KlimtPushService> klimtPushServiceProvider;

  public final Provider<Scheduler> schedulerProvider;

  public ProviderModule_ProvidePushApiProviderFactory(
      ProviderModule module,
      Provider<KlimtPushService> klimtPushServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.klimtPushServiceProvider = klimtPushServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public PushApiProvider get() {
    return provideInstance(module, klimtPushServiceProvider, schedulerProvider);
  }

  public static PushApiProvider provideInstance(
      ProviderModule module,
      Provider<KlimtPushService> klimtPushServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    // The push service Provider is queried before the scheduler Provider; any exception there
    // skips the module call.
    return proxyProvidePushApiProvider(
        module, klimtPushServiceProvider.get(), schedulerProvider.get());
  }

  public static PushApiProvider proxyProvidePushApiProvider(
      ProviderModule instance,
      KlimtPushService klimtPushService,
      Scheduler scheduler) {
    // Rejects a null from providePushApiProvider with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        instance.providePushApiProvider(klimtPushService, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor; it only stores the three references.
   */
  public static ProviderModule_ProvidePushApiProviderFactory create(
      ProviderModule module,
      Provider<KlimtPushService> klimtPushServiceProvider,
      Provider<Scheduler> schedulerProvider) {
    return new ProviderModule_ProvidePushApiProviderFactory(module, klimtPushServiceProvider, schedulerProvider);
  }
}
