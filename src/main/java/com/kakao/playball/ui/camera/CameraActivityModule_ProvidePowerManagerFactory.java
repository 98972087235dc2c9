/*
 * Supplies a PowerManager to Dagger by passing a Context from contextProvider to
 * CameraActivityModule.providePowerManager. The chain runs from get() to provideInstance, which
 * resolves the Context, and then to proxyProvidePowerManager, which checks that the result is
 * non-null.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  public final CameraActivityModule module;

  public final Provider<Context> contextProvider;

  public CameraActivityModule_ProvidePowerManagerFactory(CameraActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager get() {
    return provideInstance(module, contextProvider);
  }

  public static CameraActivityModule_ProvidePowerManagerFactory create(CameraActivityModule module, Provider<Context> contextProvider) {
    return new CameraActivityModule_ProvidePowerManagerFactory(module, contextProvider);
  }

  public static PowerManager provideInstance(CameraActivityModule module, Provider<Context> contextProvider) {
    // The Context is fetched from the provider on every call, at call time rather than in the
    // constructor.
    return proxyProvidePowerManager(module, contextProvider.get());
  }

  public static PowerManager proxyProvidePowerManager(CameraActivityModule instance, Context context) {
    // A null PowerManager fails here with this message.
    return Preconditions.checkNotNull(instance.providePowerManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
