/*
 * Supplies a LinearLayoutManager by fetching a Context from the injected provider and handing it
 * to LayoutModule.provideLinearLayoutManager. get() delegates to provideInstance, which resolves
 * the Context on every call, and then to proxyProvideLinearLayoutManager, which rejects null with
 * NullPointerException. The factory holds no manager, so repeated get() calls yield separate
 * managers for separate lists.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutModule_ProvideLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  public final LayoutModule module;

  public final Provider<Context> contextProvider;

  public LayoutModule_ProvideLinearLayoutManagerFactory(LayoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LinearLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static LinearLayoutManager provideInstance(LayoutModule module, Provider<Context> contextProvider) {
    return proxyProvideLinearLayoutManager(module, contextProvider.get());
  }

  public static LayoutModule_ProvideLinearLayoutManagerFactory create(LayoutModule module, Provider<Context> contextProvider) {
    return new LayoutModule_ProvideLinearLayoutManagerFactory(module, contextProvider);
  }

  public static LinearLayoutManager proxyProvideLinearLayoutManager(LayoutModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLinearLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
