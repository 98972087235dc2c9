/*
 * Supplies a two-column GridLayoutManager by fetching a Context from the injected provider and
 * passing it to LayoutModule.provideGridLayoutManager. get() goes through provideInstance, which
 * resolves the Context each time, then proxyProvideGridLayoutManager, which throws
 * NullPointerException on a null result. Nothing is kept, so each get() returns a new manager, one
 * per RecyclerView.
 */
package com.kakao.playball.internal.di.module;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutModule_ProvideGridLayoutManagerFactory implements Factory<GridLayoutManager> {
  public final LayoutModule module;

  public final Provider<Context> contextProvider;

  public LayoutModule_ProvideGridLayoutManagerFactory(LayoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridLayoutManager get() {
    return provideInstance(module, contextProvider);
  }

  public static GridLayoutManager provideInstance(LayoutModule module, Provider<Context> contextProvider) {
    return proxyProvideGridLayoutManager(module, contextProvider.get());
  }

  public static LayoutModule_ProvideGridLayoutManagerFactory create(LayoutModule module, Provider<Context> contextProvider) {
    return new LayoutModule_ProvideGridLayoutManagerFactory(module, contextProvider);
  }

  public static GridLayoutManager proxyProvideGridLayoutManager(LayoutModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideGridLayoutManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
