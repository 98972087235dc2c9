/*
 * Runs a tick on its own HandlerThread after an initial delay, then repeats at the interval when
 * that is non-negative, or stops after one run when it is negative. Timing uses an absolute
 * nextRunTime on the elapsed-realtime clock, so a slow tick does not delay later ones. cancel()
 * removes pending runs and quits the thread, and it takes effect only once.
 */
package app.timer;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class IntervalTicker implements Runnable {

    public static final Companion Companion = new Companion(null);

    public final long interval;
    public final TimeUnit timeUnit;
    public final Runnable tick;

    public final HandlerThread thread;
    public final Handler handler;

    /**
     * Target elapsed-realtime millisecond of the next run, advanced by one period before each
     * tick.
     */
    public long nextRunTime;
    public boolean cancelled;

    public IntervalTicker(long initialDelay, long interval, TimeUnit timeUnit, Runnable tick) {
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        Intrinsics.checkNotNullParameter(tick, "tick");
        this.interval = interval;
        this.timeUnit = timeUnit;
        this.tick = tick;
        HandlerThread handlerThread = new HandlerThread("Interval");
        this.thread = handlerThread;
        this.nextRunTime = SystemClock.elapsedRealtime() + TimeUnit.MILLISECONDS.convert(initialDelay, timeUnit);
        handlerThread.start();
        Handler handler = new Handler(this.thread.getLooper());
        this.handler = handler;
        handler.postDelayed(this, TimeUnit.MILLISECONDS.convert(initialDelay, timeUnit));
    }

    public final void cancel() {
        // The lock is class-wide, shared by all instances, and guards only the flag; repeat calls
        // return early.
        synchronized (IntervalTicker.class) {
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
        }
        this.handler.removeCallbacks(this);
        this.thread.quitSafely();
    }

    public void run() {
        synchronized (IntervalTicker.class) {
            // A run already queued when cancel() happens exits here without ticking.
            if (!(!this.cancelled)) {
                return;
            }
        }
        long period = this.interval;
        if (period >= 0) {
            this.nextRunTime += TimeUnit.MILLISECONDS.convert(period, this.timeUnit);
        }
        this.tick.run();
        // A negative interval means a one-shot run
        if (this.interval >= 0) {
            // The delay is measured from now to the precomputed target. With a 1 s interval and a
            // tick lasting 200 ms, the next post waits about 800 ms, and a negative delay runs as
            // soon as possible.
            this.handler.postDelayed(this, this.nextRunTime - SystemClock.elapsedRealtime());
        } else {
            cancel();
        }
    }

    /**
     * Empty companion holder with no state.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
