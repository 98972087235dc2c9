/*
 * Supplies an NppCaster to Dagger by calling CameraActivityModule.provideNppCaster with a Bus
 * taken from busProvider. get() forwards to the static provideInstance, which resolves the Bus and
 * hands it to proxyProvideNppCaster, where a null result is rejected.
 */
package com.kakao.playball.ui.camera;

import com.kakao.nppparserandroid.NppCaster;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideNppCasterFactory implements Factory<NppCaster> {
  public final CameraActivityModule module;

  public final Provider<Bus> busProvider;

  public CameraActivityModule_ProvideNppCasterFactory(CameraActivityModule module, Provider<Bus> busProvider) {
    this.module = module;
    this.busProvider = busProvider;
  }

  @Override
  public NppCaster get() {
    // No instance is kept here, so each get() asks the module for a new NppCaster and pulls the
    // Bus again.
    return provideInstance(module, busProvider);
  }

  public static CameraActivityModule_ProvideNppCasterFactory create(CameraActivityModule module, Provider<Bus> busProvider) {
    return new CameraActivityModule_ProvideNppCasterFactory(module, busProvider);
  }

  public static NppCaster provideInstance(CameraActivityModule module, Provider<Bus> busProvider) {
    return proxyProvideNppCaster(module, busProvider.get());
  }

  public static NppCaster proxyProvideNppCaster(CameraActivityModule instance, Bus bus) {
    return Preconditions.checkNotNull(instance.provideNppCaster(bus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
