/*
 * Builds an AudioEncoder on demand by resolving the bus, caster and muxer providers and passing
 * them to CameraActivityModule.provideAudioEncoder. The factory caches nothing: each get() calls
 * the module method again, so any one-per-activity sharing depends on how the component holds this
 * factory.
 */
package com.kakao.playball.ui.camera;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.ui.camera.media.core.AudioEncoder;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideAudioEncoderFactory implements Factory<AudioEncoder> {
  /**
   * Receiver of provideAudioEncoder, which does the actual construction.
   */
  public final CameraActivityModule module;

  public final Provider<Bus> busProvider;

  public final Provider<NppCaster> casterProvider;

  public final Provider<MuxerThread> muxerThreadProvider;

  public CameraActivityModule_ProvideAudioEncoderFactory(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.casterProvider = casterProvider;
    this.muxerThreadProvider = muxerThreadProvider;
  }

  @Override
  public AudioEncoder get() {
    return provideInstance(
        module,
        busProvider,
        casterProvider,
        muxerThreadProvider);
  }

  public static AudioEncoder provideInstance(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider) {
    // Arguments are evaluated left to right, so the bus is resolved before the caster and the
    // caster before the muxer.
    return proxyProvideAudioEncoder(
        module,
        busProvider.get(),
        casterProvider.get(),
        muxerThreadProvider.get());
  }

  public static CameraActivityModule_ProvideAudioEncoderFactory create(
      CameraActivityModule module,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider) {
    return new CameraActivityModule_ProvideAudioEncoderFactory(module, busProvider, casterProvider, muxerThreadProvider);
  }

  public static AudioEncoder proxyProvideAudioEncoder(
      CameraActivityModule instance, Bus bus, NppCaster caster, MuxerThread muxer) {
    // checkNotNull throws a NullPointerException with this message if provideAudioEncoder returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideAudioEncoder(bus, caster, muxer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
