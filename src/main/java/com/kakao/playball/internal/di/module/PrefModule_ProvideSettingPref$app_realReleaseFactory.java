/*
 * Supplies a SettingPref to the dependency graph. Each get() pulls a Context from contextProvider
 * and passes it to PrefModule's provideSettingPref$app_realRelease. The result then goes through a
 * null check, which throws a NullPointerException carrying the given message. The static create,
 * provideInstance and proxy methods give the same path without needing a factory instance.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.SettingPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefModule_ProvideSettingPref$app_realReleaseFactory implements Factory<SettingPref> {
  public final PrefModule module;

  public final Provider<Context> contextProvider;

  public PrefModule_ProvideSettingPref$app_realReleaseFactory(PrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingPref get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * contextProvider.get() and the module method both run on every call, so this class keeps no
   * SettingPref between calls.
   */
  public static SettingPref provideInstance(PrefModule module, Provider<Context> contextProvider) {
    return proxyProvideSettingPref$app_realRelease(module, contextProvider.get());
  }

  public static PrefModule_ProvideSettingPref$app_realReleaseFactory create(PrefModule module,
      Provider<Context> contextProvider) {
    return new PrefModule_ProvideSettingPref$app_realReleaseFactory(module, contextProvider);
  }

  public static SettingPref proxyProvideSettingPref$app_realRelease(PrefModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideSettingPref$app_realRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
