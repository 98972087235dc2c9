/*
 * Supplies a Scheduler to the injection graph by taking an Executor from its provider and passing
 * it to SchedulerModule.provideApiScheduler$app_realRelease. get() forwards to the static
 * provideInstance, which resolves the executor and then calls the static proxy.
 */
package com.kakao.playball.internal.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulerModule_ProvideApiScheduler$app_realReleaseFactory implements Factory<Scheduler> {
  public final SchedulerModule module;

  public final Provider<Executor> executorProvider;

  public SchedulerModule_ProvideApiScheduler$app_realReleaseFactory(SchedulerModule module,
      Provider<Executor> executorProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module, executorProvider);
  }

  public static Scheduler provideInstance(SchedulerModule module,
      Provider<Executor> executorProvider) {
    // The executor provider is asked on every call and nothing is cached here, so each get()
    // builds the scheduler anew from whatever executor comes back.
    return proxyProvideApiScheduler$app_realRelease(module, executorProvider.get());
  }

  public static SchedulerModule_ProvideApiScheduler$app_realReleaseFactory create(
      SchedulerModule module, Provider<Executor> executorProvider) {
    return new SchedulerModule_ProvideApiScheduler$app_realReleaseFactory(module, executorProvider);
  }

  public static Scheduler proxyProvideApiScheduler$app_realRelease(SchedulerModule instance,
      Executor exputor) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // null never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideApiScheduler$app_realRelease(exputor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
