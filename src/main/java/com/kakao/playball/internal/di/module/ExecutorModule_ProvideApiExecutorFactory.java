/*
 * Supplies the ApiScheduler Executor by calling ExecutorModule.provideApiExecutor through
 * provideInstance and proxyProvideApiExecutor. The factory caches nothing, so each get() builds a
 * new five-thread pool, and a null result throws NullPointerException.
 */
package com.kakao.playball.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideApiExecutorFactory implements Factory<Executor> {
  public final ExecutorModule module;

  public ExecutorModule_ProvideApiExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideInstance(module);
  }

  public static Executor provideInstance(ExecutorModule module) {
    return proxyProvideApiExecutor(module);
  }

  public static ExecutorModule_ProvideApiExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvideApiExecutorFactory(module);
  }

  public static Executor proxyProvideApiExecutor(ExecutorModule instance) {
    return Preconditions.checkNotNull(instance.provideApiExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
