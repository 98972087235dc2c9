/*
 * Supplies the DefaultIOScheduler Executor by calling ExecutorModule.provideDatabaseExecutor via
 * provideInstance and proxyProvideDatabaseExecutor. Nothing is cached here, so each get() creates
 * another single-thread executor with its own daemon worker. A null result throws
 * NullPointerException instead of being returned.
 */
package com.kakao.playball.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class ExecutorModule_ProvideDatabaseExecutorFactory implements Factory<Executor> {
  public final ExecutorModule module;

  public ExecutorModule_ProvideDatabaseExecutorFactory(ExecutorModule module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return provideInstance(module);
  }

  public static Executor provideInstance(ExecutorModule module) {
    return proxyProvideDatabaseExecutor(module);
  }

  public static ExecutorModule_ProvideDatabaseExecutorFactory create(ExecutorModule module) {
    return new ExecutorModule_ProvideDatabaseExecutorFactory(module);
  }

  public static Executor proxyProvideDatabaseExecutor(ExecutorModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabaseExecutor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
