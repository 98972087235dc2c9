/*
 * Supplies a TextToSpeechImpl to Dagger by handing a Context from contextProvider to
 * CameraActivityModule.provideTextToSpeechImpl. get() delegates to provideInstance, which resolves
 * the Context and calls proxyProvideTextToSpeechImpl, where a null result is rejected.
 */
package com.kakao.playball.ui.camera;

import android.content.Context;

import com.kakao.playball.ui.camera.tts.TextToSpeechImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraActivityModule_ProvideTextToSpeechImplFactory implements Factory<TextToSpeechImpl> {
  public final CameraActivityModule module;

  public final Provider<Context> contextProvider;

  public CameraActivityModule_ProvideTextToSpeechImplFactory(CameraActivityModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TextToSpeechImpl get() {
    // Nothing is cached in this factory, so each get() builds through the module again; any single
    // shared instance has to come from scoping applied outside this class.
    return provideInstance(module, contextProvider);
  }

  public static CameraActivityModule_ProvideTextToSpeechImplFactory create(CameraActivityModule module, Provider<Context> contextProvider) {
    return new CameraActivityModule_ProvideTextToSpeechImplFactory(module, contextProvider);
  }

  public static TextToSpeechImpl provideInstance(CameraActivityModule module, Provider<Context> contextProvider) {
    return proxyProvideTextToSpeechImpl(module, contextProvider.get());
  }

  public static TextToSpeechImpl proxyProvideTextToSpeechImpl(CameraActivityModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideTextToSpeechImpl(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
