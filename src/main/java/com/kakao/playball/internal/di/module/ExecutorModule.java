/*
 * Binds two singleton Executors, told apart by IOScheduler qualifiers: a one-thread executor for
 * DefaultIOScheduler and a five-thread scheduled pool for ApiScheduler.
 */
package com.kakao.playball.internal.di.module;

import com.kakao.playball.internal.di.annotation.IOScheduler;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;

@Module
public class ExecutorModule {

    @Provides
    @IOScheduler.DefaultIOScheduler
    @Singleton
    public Executor provideDatabaseExecutor() {
        // A single worker runs tasks one at a time in submission order, and as a daemon thread it
        // does not keep the JVM from exiting.
        return Executors.newSingleThreadExecutor(new BasicThreadFactory.Builder()
                .namingPattern("DefaultIOExecutor-%d")
                .daemon(true)
                .priority(Thread.MAX_PRIORITY)
                .build());
    }

    @Provides
    @IOScheduler.ApiScheduler
    @Singleton
    public Executor provideApiExecutor() {
        // Five core threads, but the pool is typed as Executor, so injected users see only
        // execute().
        return Executors.newScheduledThreadPool(5,
                new BasicThreadFactory.Builder()
                        .namingPattern("ApiExecutor-%d")
                        .daemon(true)
                        .priority(Thread.MAX_PRIORITY)
                        .build());
    }
}
