/*
 * Runs a task on the main thread after a delay: an IntervalTicker on a background thread posts the
 * task through a main-looper Handler.
 */
package app.timer;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class IntervalScheduler {

    public IntervalTicker ticker;
    public final Runnable task;

    public IntervalScheduler(Runnable task) {
        Intrinsics.checkNotNullParameter(task, "task");
        this.task = task;
    }

    /**
     * A previous ticker is cancelled first, so each scheduler has at most one pending. The
     * argument becomes the initial delay with a period of -1: start(500, MILLISECONDS) posts the
     * task once after about 500 ms.
     */
    public final void start(long interval, TimeUnit timeUnit) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        IntervalTicker intervalTicker = this.ticker;
        if (intervalTicker != null) {
            intervalTicker.cancel();
        }

        Runnable task = this.task;
        Handler handler = new Handler(Looper.getMainLooper());
        Intrinsics.checkNotNullParameter(task, "run");
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        Intrinsics.checkNotNullParameter(handler, "handler");

        this.ticker = new IntervalTicker(interval, -1L, timeUnit, new DelayedPostRunnable(handler, task));
    }
}
