/*
 * Resolves a Context and passes it to CameraActivityModule.provideDisplay to get the default
 * Display; nothing is cached here, so each get() asks the window manager again, and a null result
 * raises NullPointerException.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.view.Display;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideDisplayFactory implements Factory<Display> {
  public final CameraActivityModule module;

  public final Provider<Context> contextProvider;

  public CameraActivityModule_ProvideDisplayFactory(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Display get() {
    return provideInstance(
        module,
        contextProvider);
  }

  public static Display provideInstance(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    return proxyProvideDisplay(
        module,
        contextProvider.get());
  }

  public static CameraActivityModule_ProvideDisplayFactory create(
      CameraActivityModule module,
      Provider<Context> contextProvider) {
    return new CameraActivityModule_ProvideDisplayFactory(module, contextProvider);
  }

  public static Display proxyProvideDisplay(
      CameraActivityModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDisplay(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
