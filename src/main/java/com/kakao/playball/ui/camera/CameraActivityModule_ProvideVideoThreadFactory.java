/*
 * Supplies a VideoThread to Dagger by passing a VideoEncoder from encoderProvider to
 * CameraActivityModule.provideVideoThread. get() calls provideInstance, which resolves the encoder
 * and then calls proxyProvideVideoThread, where a null thread is rejected.
 */
package com.kakao.playball.ui.camera;

import com.kakao.playball.ui.camera.media.core.VideoEncoder;
import com.kakao.playball.ui.camera.media.thread.VideoThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideVideoThreadFactory implements Factory<VideoThread> {
  public final CameraActivityModule module;

  /**
   * Fetched on each get(); the thread receives whatever encoder this provider returns at that
   * moment, whether shared or new.
   */
  public final Provider<VideoEncoder> encoderProvider;

  public CameraActivityModule_ProvideVideoThreadFactory(CameraActivityModule module, Provider<VideoEncoder> encoderProvider) {
    this.module = module;
    this.encoderProvider = encoderProvider;
  }

  @Override
  public VideoThread get() {
    return provideInstance(module, encoderProvider);
  }

  public static CameraActivityModule_ProvideVideoThreadFactory create(CameraActivityModule module, Provider<VideoEncoder> encoderProvider) {
    return new CameraActivityModule_ProvideVideoThreadFactory(module, encoderProvider);
  }

  public static VideoThread provideInstance(CameraActivityModule module, Provider<VideoEncoder> encoderProvider) {
    return proxyProvideVideoThread(module, encoderProvider.get());
  }

  public static VideoThread proxyProvideVideoThread(CameraActivityModule instance, VideoEncoder encoder) {
    // The module's return value is checked before it reaches the caller; a null stops injection
    // with this message.
    return Preconditions.checkNotNull(instance.provideVideoThread(encoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
