/*
 * Supplies an otto Bus by calling EventBusModule.provideBus$app_realRelease, which takes no
 * arguments. get() passes through provideInstance to proxyProvideBus$app_realRelease. The factory
 * keeps only the module, so each get() calls the module method again, and a null Bus throws
 * NullPointerException.
 */
package com.kakao.playball.internal.di.module;

import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventBusModule_ProvideBus$app_realReleaseFactory implements Factory<Bus> {
  public final EventBusModule module;

  public EventBusModule_ProvideBus$app_realReleaseFactory(EventBusModule module) {
    this.module = module;
  }

  @Override
  public Bus get() {
    return provideInstance(module);
  }

  public static Bus provideInstance(EventBusModule module) {
    return proxyProvideBus$app_realRelease(module);
  }

  public static EventBusModule_ProvideBus$app_realReleaseFactory create(EventBusModule module) {
    return new EventBusModule_ProvideBus$app_realReleaseFactory(module);
  }

  public static Bus proxyProvideBus$app_realRelease(EventBusModule instance) {
    return Preconditions.checkNotNull(instance.provideBus$app_realRelease(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
