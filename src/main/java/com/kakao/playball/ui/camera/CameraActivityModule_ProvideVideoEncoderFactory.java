/*
 * Supplies a VideoEncoder to Dagger by resolving three dependencies, a Bus, an NppCaster and a
 * MuxerThread, and passing them to CameraActivityModule.provideVideoEncoder. get() forwards to
 * provideInstance, which calls each provider once in the order bus, caster, muxer thread.
 * proxyProvideVideoEncoder then checks that the module returned a non-null encoder.
 */
package com.kakao.playball.ui.camera;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.ui.camera.media.core.VideoEncoder;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideVideoEncoderFactory implements Factory<VideoEncoder> {
  public final CameraActivityModule module;

  public final Provider<Bus> busProvider;

  /**
   * This provider is queried once per get(), so whether an encoder gets a shared caster or its own
   * depends on what this provider returns.
   */
  public final Provider<NppCaster> casterProvider;

  public final Provider<MuxerThread> muxerThreadProvider;

  public CameraActivityModule_ProvideVideoEncoderFactory(CameraActivityModule module, Provider<Bus> busProvider, Provider<NppCaster> casterProvider, Provider<MuxerThread> muxerThreadProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.casterProvider = casterProvider;
    this.muxerThreadProvider = muxerThreadProvider;
  }

  @Override
  public VideoEncoder get() {
    return provideInstance(module, busProvider, casterProvider, muxerThreadProvider);
  }

  public static CameraActivityModule_ProvideVideoEncoderFactory create(CameraActivityModule module, Provider<Bus> busProvider, Provider<NppCaster> casterProvider, Provider<MuxerThread> muxerThreadProvider) {
    return new CameraActivityModule_ProvideVideoEncoderFactory(module, busProvider, casterProvider, muxerThreadProvider);
  }

  public static VideoEncoder provideInstance(CameraActivityModule module, Provider<Bus> busProvider, Provider<NppCaster> casterProvider, Provider<MuxerThread> muxerThreadProvider) {
    // The providers are resolved left to right before the module method runs, so a failure in any
    // of them prevents the module call.
    return proxyProvideVideoEncoder(module, busProvider.get(), casterProvider.get(), muxerThreadProvider.get());
  }

  public static VideoEncoder proxyProvideVideoEncoder(CameraActivityModule instance, Bus bus, NppCaster nppCaster, MuxerThread muxerThread) {
    return Preconditions.checkNotNull(instance.provideVideoEncoder(bus, nppCaster, muxerThread), "Cannot return null from a non-@Nullable @Provides method");
  }
}
