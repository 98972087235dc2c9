/*
 * Supplies a TemporaryPref to the dependency graph by asking PrefModule's
 * provideTemporaryPref$app_realRelease for one. It passes a Context taken from contextProvider at
 * the moment get() is called. Dagger's Preconditions.checkNotNull rejects a null result with a
 * NullPointerException, because the module method is not marked @Nullable.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.TemporaryPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefModule_ProvideTemporaryPref$app_realReleaseFactory implements Factory<TemporaryPref> {
  public final PrefModule module;

  public final Provider<Context> contextProvider;

  public PrefModule_ProvideTemporaryPref$app_realReleaseFactory(PrefModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TemporaryPref get() {
    return provideInstance(module, contextProvider);
  }

  /**
   * This class holds no TemporaryPref of its own: every call resolves the Context again and
   * invokes the module method again.
   */
  public static TemporaryPref provideInstance(PrefModule module, Provider<Context> contextProvider) {
    return proxyProvideTemporaryPref$app_realRelease(module, contextProvider.get());
  }

  public static PrefModule_ProvideTemporaryPref$app_realReleaseFactory create(PrefModule module,
      Provider<Context> contextProvider) {
    return new PrefModule_ProvideTemporaryPref$app_realReleaseFactory(module, contextProvider);
  }

  public static TemporaryPref proxyProvideTemporaryPref$app_realRelease(PrefModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideTemporaryPref$app_realRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
