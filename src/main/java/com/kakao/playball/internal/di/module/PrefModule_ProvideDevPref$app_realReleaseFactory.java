/*
 * Supplies a DebugPref by fetching a Context from the injected provider and passing it to
 * PrefModule.provideDevPref$app_realRelease. get() delegates to provideInstance, which resolves
 * the Context on each call, then to proxyProvideDevPref$app_realRelease, which throws
 * NullPointerException if the module returns null.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.DebugPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefModule_ProvideDevPref$app_realReleaseFactory implements Factory<DebugPref> {
  public final PrefModule module;

  public final Provider<Context> contextProvider;

  public PrefModule_ProvideDevPref$app_realReleaseFactory(PrefModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugPref get() {
    return provideInstance(module, contextProvider);
  }

  public static DebugPref provideInstance(PrefModule module, Provider<Context> contextProvider) {
    // The Context is resolved before the module method runs, so a failing Context provider stops
    // the call before any DebugPref is made.
    return proxyProvideDevPref$app_realRelease(module, contextProvider.get());
  }

  public static PrefModule_ProvideDevPref$app_realReleaseFactory create(PrefModule module, Provider<Context> contextProvider) {
    return new PrefModule_ProvideDevPref$app_realReleaseFactory(module, contextProvider);
  }

  public static DebugPref proxyProvideDevPref$app_realRelease(PrefModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDevPref$app_realRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
