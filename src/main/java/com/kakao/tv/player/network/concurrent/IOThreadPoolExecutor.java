/*
 * Thread pool for IO tasks whose work queue is an unbounded LinkedBlockingQueue, so tasks beyond
 * the busy threads wait in the queue and are never rejected for lack of space. afterExecute reads
 * each finished Future's result, which consumes the exception it holds instead of letting it
 * surface.
 */
package com.kakao.tv.player.network.concurrent;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * IO를 처리하는 이벤트를 관리하기 위함.
 *
 */
public class IOThreadPoolExecutor extends ThreadPoolExecutor {
    public static final int NUM_THREADS = 4;
    public long start;

    public String name;

    public IOThreadPoolExecutor(String name) {
        super(NUM_THREADS, NUM_THREADS,
                0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new IOThreadFactory());
        this.name = name;
    }

    /**
     * With an unbounded queue the pool never grows past corePoolSize, so a threadPoolSize larger
     * than it adds no threads.
     */
    public IOThreadPoolExecutor(String name, int corePoolSize, int threadPoolSize) {
        super(corePoolSize, threadPoolSize, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new IOThreadFactory());
        this.name = name;
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks given to submit are wrapped in a Future that captures their exception, so t is
        // null here; get rethrows it as ExecutionException, which is then dropped along with
        // cancellation and interruption.
        if (t == null && r instanceof Future<?>) {
            try {
                Future<?> f = (Future<?>) r;
                if (f.isDone()) {
                    f.get();
                }
            } catch (CancellationException ignore) {
            } catch (ExecutionException ignore) {
            } catch (InterruptedException ignore) {
            }
        }
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }
}
