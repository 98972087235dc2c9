/*
 * Supplies the BroadcastReceiver held by BroadcastReceiverModule. get() forwards through
 * provideInstance to the static proxy, which calls provideService and null-checks the result.
 */
package com.kakao.playball.internal.di.module.base;

import android.content.BroadcastReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BroadcastReceiverModule_ProvideServiceFactory implements Factory<BroadcastReceiver> {
  public final BroadcastReceiverModule module;

  public BroadcastReceiverModule_ProvideServiceFactory(BroadcastReceiverModule module) {
    this.module = module;
  }

  @Override
  public BroadcastReceiver get() {
    return provideInstance(module);
  }

  public static BroadcastReceiver provideInstance(BroadcastReceiverModule module) {
    return proxyProvideService(module);
  }

  public static BroadcastReceiverModule_ProvideServiceFactory create(BroadcastReceiverModule module) {
    return new BroadcastReceiverModule_ProvideServiceFactory(module);
  }

  public static BroadcastReceiver proxyProvideService(BroadcastReceiverModule instance) {
    // The weak reference in BroadcastReceiverModule makes null possible here. In that case
    // checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
