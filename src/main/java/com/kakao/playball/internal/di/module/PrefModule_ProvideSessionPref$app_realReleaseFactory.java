/*
 * Supplies an AuthPref by fetching a Context from the injected provider and passing it to
 * PrefModule.provideSessionPref$app_realRelease. get() runs through provideInstance, which
 * resolves the Context each time, and then through proxyProvideSessionPref$app_realRelease. The
 * factory stores only its two fields, so every get() repeats the call.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import com.kakao.playball.preferences.AuthPref;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefModule_ProvideSessionPref$app_realReleaseFactory implements Factory<AuthPref> {
  public final PrefModule module;

  public final Provider<Context> contextProvider;

  public PrefModule_ProvideSessionPref$app_realReleaseFactory(PrefModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPref get() {
    return provideInstance(module, contextProvider);
  }

  public static AuthPref provideInstance(PrefModule module, Provider<Context> contextProvider) {
    return proxyProvideSessionPref$app_realRelease(module, contextProvider.get());
  }

  public static PrefModule_ProvideSessionPref$app_realReleaseFactory create(PrefModule module, Provider<Context> contextProvider) {
    return new PrefModule_ProvideSessionPref$app_realReleaseFactory(module, contextProvider);
  }

  public static AuthPref proxyProvideSessionPref$app_realRelease(PrefModule instance, Context context) {
    // A null AuthPref from the module throws NullPointerException here, so consumers never receive
    // null.
    return Preconditions.checkNotNull(instance.provideSessionPref$app_realRelease(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
