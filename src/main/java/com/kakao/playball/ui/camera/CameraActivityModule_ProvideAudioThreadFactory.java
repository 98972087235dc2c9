/*
 * Supplies an AudioThread by first resolving an AudioEncoder from its provider and then passing it
 * to CameraActivityModule.provideAudioThread; every get() repeats both steps, with no caching in
 * this class.
 */
package com.kakao.playball.ui.camera;

import com.kakao.playball.ui.camera.media.core.AudioEncoder;
import com.kakao.playball.ui.camera.media.thread.AudioThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideAudioThreadFactory implements Factory<AudioThread> {
  public final CameraActivityModule module;

  public final Provider<AudioEncoder> audioEncoderProvider;

  public CameraActivityModule_ProvideAudioThreadFactory(
      CameraActivityModule module,
      Provider<AudioEncoder> audioEncoderProvider) {
    this.module = module;
    this.audioEncoderProvider = audioEncoderProvider;
  }

  @Override
  public AudioThread get() {
    return provideInstance(
        module,
        audioEncoderProvider);
  }

  public static AudioThread provideInstance(
      CameraActivityModule module,
      Provider<AudioEncoder> audioEncoderProvider) {
    // The encoder must be resolved before the module method runs, because the thread is
    // constructed around it.
    return proxyProvideAudioThread(
        module,
        audioEncoderProvider.get());
  }

  public static CameraActivityModule_ProvideAudioThreadFactory create(
      CameraActivityModule module,
      Provider<AudioEncoder> audioEncoderProvider) {
    return new CameraActivityModule_ProvideAudioThreadFactory(module, audioEncoderProvider);
  }

  public static AudioThread proxyProvideAudioThread(
      CameraActivityModule instance, AudioEncoder audioEncoder) {
    // A null from provideAudioThread becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAudioThread(audioEncoder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
