/*
 * Obtains the ConnectivityManager through CameraActivityModule.provideConnectivityManager, feeding
 * it the context from contextProvider; each get() performs the system-service lookup again and
 * fails with NullPointerException if the module returns null.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  public final CameraActivityModule module;

  /**
   * Must supply the application-qualified Context that provideConnectivityManager declares; the
   * lookup then goes through its getApplicationContext().
   */
  public final Provider<Context> contextProvider;

  public CameraActivityModule_ProvideConnectivityManagerFactory(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(
        module,
        contextProvider);
  }

  public static ConnectivityManager provideInstance(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    return proxyProvideConnectivityManager(
        module,
        contextProvider.get());
  }

  public static CameraActivityModule_ProvideConnectivityManagerFactory create(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    return new CameraActivityModule_ProvideConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager proxyProvideConnectivityManager(
      CameraActivityModule instance, Context context) {
    // The cast to ConnectivityManager inside the module runs before this null check.
    return Preconditions.checkNotNull(instance.provideConnectivityManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
