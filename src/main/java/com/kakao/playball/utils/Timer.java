/*
 * Calls a listener on RxJava Flowable ticks, on the main thread or a computation thread. In repeat
 * mode it fires every interval; in one-shot mode it fires once, after the interval has passed.
 * start subscribes unless a live subscription exists, and stop disposes it. release also clears
 * the listener, so no later tick reaches anyone. One-shot mode adds up small steps in elapse,
 * which lets resetTimer move the deadline back while the timer runs.
 */
package com.kakao.playball.utils;

import com.google.common.base.Preconditions;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Helper timer.
 */
public class Timer {

    public final TimeUnit timeUnit;

    /**
     * Read again on every tick, so clearing it through release stops callbacks even before
     * disposal takes effect.
     */
    public Listener listener;

    public CompositeDisposable subscription = new CompositeDisposable();
    /**
     * Null when stopped; startTimer checks this field and its disposed state to decide whether to
     * subscribe.
     */
    public Disposable timer;
    public int interval = 1;
    public boolean repeatMode = true;
    public boolean onMainThread = true;
    public long elapse = 0;
    /**
     * Tick length in one-shot mode, set by the constructor from timeUnit: 1 for seconds, 20 for
     * milliseconds.
     */
    public long intervalStep = 1;


    public Timer(Listener listener) {
        this(listener, 1, TimeUnit.SECONDS, true, true);
    }

    public Timer(Listener listener, int interval, boolean repeatMode, boolean onMainThread) {
        this(listener, interval, TimeUnit.SECONDS, repeatMode, onMainThread);
    }

    public Timer(Listener listener, int interval, TimeUnit timeUnit, boolean repeatMode, boolean onMainThread) {
        this.listener = listener;
        this.interval = interval;
        this.timeUnit = timeUnit;
        this.repeatMode = repeatMode;
        this.onMainThread = onMainThread;
        if (this.timeUnit == TimeUnit.SECONDS) {
            this.intervalStep = 1;
        } else if (this.timeUnit == TimeUnit.MILLISECONDS) {
            this.intervalStep = 20;
        } else {
            // Any unit other than seconds or milliseconds throws IllegalStateException, so
            // construction fails.
            Preconditions.checkState(false);
        }
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    public void release() {
        // The listener is cleared first, so it is dropped even when no timer was ever started.
        listener = null;
        if (timer == null) {
            return;
        }
        stop();
        subscription.clear();

    }

    private void startTimer() {
        // A second start while the timer is running is ignored, so ticks never double up.
        if (timer != null && !timer.isDisposed()) {
            return;
        }

        if (repeatMode) {
            // Ticks every interval units, with the first tick one interval after start; the value
            // passed on is the tick count starting at 0.
            timer = Flowable.interval(interval, timeUnit)
                    .onBackpressureDrop()
                    .observeOn(onMainThread ? AndroidSchedulers.mainThread() : Schedulers.computation())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            // Copied to a local so that the null check and the call use the same
                            // reference even if release runs in between.
                            Listener current = listener;
                            if (current != null) {
                                current.onTime(aLong);
                            }
                        }
                    });
        } else {
            // Ticks every intervalStep units and adds the step to elapse; with interval 500 ms and
            // step 20, it fires on the 25th tick, when elapse reaches 500.
            timer = Flowable.interval(intervalStep, timeUnit)
                    .onBackpressureDrop()
                    .observeOn(onMainThread ? AndroidSchedulers.mainThread() : Schedulers.computation())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            elapse += intervalStep;
                            if (elapse >= interval) {
                                Listener current = listener;
                                if (current != null) {
                                    current.onTime(aLong);
                                }
                                // Disposes the subscription and clears the listener, so the
                                // one-shot fires once. elapse is not reset here, so a later start
                                // without resetTimer fires on its first tick.
                                release();
                            }
                        }
                    });
        }
        subscription.add(timer);
    }

    public void resetTimer() {
        // Affects only one-shot mode; setting elapse to zero restarts the countdown from the next
        // tick without a new subscription.
        if (repeatMode) {
            return;
        }
        elapse = 0;
    }

    private void stopTimer() {
        // remove also disposes the entry; the field is set to null so the next startTimer builds a
        // fresh subscription.
        if (timer != null) {
            subscription.remove(timer);
            timer.dispose();
            timer = null;
        }
    }

    public void start() {
        startTimer();
    }

    public void stop() {
        if (timer == null) {
            return;
        }
        stopTimer();
    }

    /**
     * Callback for a tick.
     */
    public interface Listener {
        void onTime(long elapse);
    }
}
