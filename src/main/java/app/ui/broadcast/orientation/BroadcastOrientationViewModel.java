/*
 * Holds the countdown state shared by the orientation fragment and its Rx timer stages: the
 * subscription handle, the remaining tick count, an elapsed-seconds counter and two flags.
 * Clearing the view model stops the timer the same way the fragment's run does, by resetting the
 * count and disposing the subscription.
 */
package app.ui.broadcast.orientation;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class BroadcastOrientationViewModel extends ViewModel {

    public Disposable disposable;
    public final AtomicInteger tickCount = new AtomicInteger();
    public final AtomicLong elapsedSeconds = new AtomicLong();
    public final AtomicBoolean resumed = new AtomicBoolean();
    public final AtomicBoolean countdownReset = new AtomicBoolean();

    @Override
    public void onCleared() {
        resetCountdown();
        disposeSubscription();
    }

    public final void disposeSubscription() {
        if (this.disposable != null) {
            Intrinsics.checkNotNull(this.disposable);
            // The reference is cleared only when it gets disposed here; if isDisposed() is already true it
            // stays.
            if (!this.disposable.isDisposed()) {
                Disposable cVar = this.disposable;
                Intrinsics.checkNotNull(cVar);
                cVar.dispose();
                this.disposable = null;
            }
        }
    }

    /**
     * Puts tickCount back to 5 and raises countdownReset; it leaves elapsedSeconds and the
     * subscription alone.
     */
    public final void resetCountdown() {
        this.countdownReset.set(true);
        this.tickCount.set(5);
    }


}
