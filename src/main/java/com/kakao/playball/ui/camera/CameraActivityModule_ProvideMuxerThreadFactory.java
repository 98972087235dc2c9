/*
 * Yields a MuxerThread by calling CameraActivityModule.provideMuxerThread, which needs no inputs,
 * so this factory holds only the module and no providers.
 */
package com.kakao.playball.ui.camera;

import com.kakao.playball.ui.camera.media.thread.MuxerThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraActivityModule_ProvideMuxerThreadFactory implements Factory<MuxerThread> {
  public final CameraActivityModule module;

  public CameraActivityModule_ProvideMuxerThreadFactory(CameraActivityModule module) {
    this.module = module;
  }

  @Override
  public MuxerThread get() {
    return provideInstance(module);
  }

  public static MuxerThread provideInstance(CameraActivityModule module) {
    return proxyProvideMuxerThread(module);
  }

  public static CameraActivityModule_ProvideMuxerThreadFactory create(CameraActivityModule module) {
    return new CameraActivityModule_ProvideMuxerThreadFactory(module);
  }

  public static MuxerThread proxyProvideMuxerThread(CameraActivityModule instance) {
    // Each call creates a new MuxerThread; a null return would throw NullPointerException with
    // this message.
    return Preconditions.checkNotNull(instance.provideMuxerThread(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
