/*
 * Supplies a CompositeDisposable through SubscriptionModule.provideCompositeSubscription. get()
 * forwards to the static provideInstance, which calls the static proxy, and the proxy applies the
 * null check.
 */
package com.kakao.playball.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

public final class SubscriptionModule_ProvideCompositeSubscriptionFactory implements Factory<CompositeDisposable> {
  public final SubscriptionModule module;

  public SubscriptionModule_ProvideCompositeSubscriptionFactory(SubscriptionModule module) {
    this.module = module;
  }

  @Override
  public CompositeDisposable get() {
    // This factory holds no instance. Because the module method builds a new object each time, two
    // get() calls return two separate disposables.
    return provideInstance(module);
  }

  public static CompositeDisposable provideInstance(SubscriptionModule module) {
    return proxyProvideCompositeSubscription(module);
  }

  public static SubscriptionModule_ProvideCompositeSubscriptionFactory create(
      SubscriptionModule module) {
    return new SubscriptionModule_ProvideCompositeSubscriptionFactory(module);
  }

  public static CompositeDisposable proxyProvideCompositeSubscription(SubscriptionModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCompositeSubscription(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
