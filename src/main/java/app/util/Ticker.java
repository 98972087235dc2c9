/*
 * Holds the state that TickConsumer and IntervalTickConsumer share: the listener, the running
 * subscription and the counting limit. dispose clears the listener first, so any tick still
 * delivered finds nothing to call, and then disposes the subscription.
 */
package app.util;

import java.util.concurrent.TimeUnit;

public class Ticker {

    public interface TickListener {
        void onTick(long time);
    }

    public TickListener listener;
    public io.reactivex.disposables.Disposable disposable;
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    public int maxCount = 1;
    /**
     * maxCount is in the same units as step; with MILLISECONDS, each tick adds 20 to elapsed.
     */
    public long elapsed = 0;
    public long step = 1;

    public boolean emitFirst = true;
    public boolean emitLast = true;

    public Ticker(TickListener listener, int maxCount, TimeUnit unit, boolean emitFirst, boolean emitLast) {
        this.listener = listener;
        this.maxCount = maxCount;
        this.emitFirst = emitFirst;
        this.emitLast = emitLast;

        if (unit == TimeUnit.SECONDS) {
            step = 1;
        } else if (unit == TimeUnit.MILLISECONDS) {
            step = 20;
        } else {
            // Any unit other than SECONDS or MILLISECONDS throws IllegalArgumentException, so
            // construction fails.
            com.google.common.base.Preconditions.checkArgument(false);
        }
    }

    public void dispose() {
        listener = null;
        // Without a stored subscription it returns here, after clearing the listener but before
        // clearing the composite.
        if (disposable == null) {
            return;
        }

        io.reactivex.disposables.Disposable currentDisposable = disposable;
        if (currentDisposable != null) {
            // delete removes the subscription from the composite without disposing it. Disposal
            // then happens under the lock, so concurrent calls dispose it only once.
            disposables.delete(currentDisposable);
            synchronized (this) {
                io.reactivex.disposables.Disposable disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                    this.disposable = null;
                }
            }
        }

        disposables.clear();
    }
}
