/*
 * Builds CameraRenderer by resolving eight providers (context, bus, caster, muxer thread, video
 * thread, audio thread, display and settings) and passing the values to
 * CameraActivityModule.provideCameraRenderer. Construction and create only store the providers.
 * The work happens in get(), which repeats the whole resolution each time it is called and rejects
 * a null renderer.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;
import android.view.Display;

import com.kakao.nppparserandroid.NppCaster;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.ui.camera.media.CameraRenderer;
import com.kakao.playball.ui.camera.media.thread.AudioThread;
import com.kakao.playball.ui.camera.media.thread.MuxerThread;
import com.kakao.playball.ui.camera.media.thread.VideoThread;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideCameraRendererFactory implements Factory<CameraRenderer> {
  public final CameraActivityModule module;

  public final Provider<Context> contextProvider;

  public final Provider<Bus> busProvider;

  public final Provider<NppCaster> casterProvider;

  /**
   * Muxer, video thread and audio thread are resolved separately; they reach the same muxer as the
   * encoders only when the component hands out one scoped instance for each.
   */
  public final Provider<MuxerThread> muxerThreadProvider;

  public final Provider<VideoThread> videoThreadProvider;

  public final Provider<AudioThread> audioThreadProvider;

  /**
   * Supplies the Display that provideDisplay obtains from the window manager.
   */
  public final Provider<Display> displayProvider;

  public final Provider<SettingPref> settingPrefProvider;

  /**
   * Positions must match provideCameraRenderer's parameter order, since the three thread providers
   * and the rest are matched by position.
   */
  public CameraActivityModule_ProvideCameraRendererFactory(
      CameraActivityModule module,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider,
      Provider<VideoThread> videoThreadProvider,
      Provider<AudioThread> audioThreadProvider,
      Provider<Display> displayProvider,
      Provider<SettingPref> settingPrefProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.busProvider = busProvider;
    this.casterProvider = casterProvider;
    this.muxerThreadProvider = muxerThreadProvider;
    this.videoThreadProvider = videoThreadProvider;
    this.audioThreadProvider = audioThreadProvider;
    this.displayProvider = displayProvider;
    this.settingPrefProvider = settingPrefProvider;
  }

  @Override
  public CameraRenderer get() {
    return provideInstance(
        module,
        contextProvider,
        busProvider,
        casterProvider,
        muxerThreadProvider,
        videoThreadProvider,
        audioThreadProvider,
        displayProvider,
        settingPrefProvider);
  }

  public static CameraRenderer provideInstance(
      CameraActivityModule module,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider,
      Provider<VideoThread> videoThreadProvider,
      Provider<AudioThread> audioThreadProvider,
      Provider<Display> displayProvider,
      Provider<SettingPref> settingPrefProvider) {
    // Resolution follows argument order: context, bus, caster, muxer, video, audio, display, then
    // settings; a failure in an early provider leaves the later ones uncalled.
    return proxyProvideCameraRenderer(
        module,
        contextProvider.get(),
        busProvider.get(),
        casterProvider.get(),
        muxerThreadProvider.get(),
        videoThreadProvider.get(),
        audioThreadProvider.get(),
        displayProvider.get(),
        settingPrefProvider.get());
  }

  public static CameraActivityModule_ProvideCameraRendererFactory create(
      CameraActivityModule module,
      Provider<Context> contextProvider,
      Provider<Bus> busProvider,
      Provider<NppCaster> casterProvider,
      Provider<MuxerThread> muxerThreadProvider,
      Provider<VideoThread> videoThreadProvider,
      Provider<AudioThread> audioThreadProvider,
      Provider<Display> displayProvider,
      Provider<SettingPref> settingPrefProvider) {
    return new CameraActivityModule_ProvideCameraRendererFactory(module, contextProvider, busProvider, casterProvider, muxerThreadProvider, videoThreadProvider, audioThreadProvider, displayProvider, settingPrefProvider);
  }

  public static CameraRenderer proxyProvideCameraRenderer(
      CameraActivityModule instance,
      Context context,
      Bus bus,
      NppCaster caster,
      MuxerThread muxer,
      VideoThread video,
      AudioThread audio,
      Display display,
      SettingPref settingPref) {
    // A null renderer from the module triggers a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCameraRenderer(context, bus, caster, muxer, video, audio, display, settingPref), "Cannot return null from a non-@Nullable @Provides method");
  }
}
