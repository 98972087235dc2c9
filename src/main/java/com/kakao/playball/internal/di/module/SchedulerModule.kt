/*
 * Turns two qualified Executors into RxJava Schedulers with Schedulers.from. Each keeps its
 * qualifier on both input and output, so the API and default IO pools stay distinct. The Executors
 * must be bound elsewhere.
 */
package com.kakao.playball.internal.di.module

import com.kakao.playball.internal.di.annotation.IOScheduler

import dagger.Module
import dagger.Provides

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

import javax.inject.Singleton

@Module
class SchedulerModule {

  @Provides
  @Singleton
  @IOScheduler.ApiScheduler
  internal fun provideApiScheduler(@IOScheduler.ApiScheduler executor: Executor): Scheduler {
    return Schedulers.from(executor)
  }

  @Provides
  @Singleton
  @IOScheduler.DefaultIOScheduler
  internal fun provideDBScheduler(@IOScheduler.DefaultIOScheduler executor: Executor): Scheduler {
    return Schedulers.from(executor)
  }
}
