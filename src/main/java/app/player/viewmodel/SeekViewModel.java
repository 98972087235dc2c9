/*
 * Owns the forward and rewind seek states and the pending seek amounts that SeekRunnable applies
 * through presenter. seekForward$default and seekBackward$default each set one state to a second
 * count, clear the other, and schedule clearSeekRunnable to blank both after the interval.
 * clearSeekState blanks both at once and cancels that schedule. All writes use setValue, so they
 * belong on the main thread, where handler also runs.
 */
package app.player.viewmodel;

import android.os.Handler;
import android.os.Looper;

import app.player.glue.PlayerPresenter;
import app.timer.IntervalScheduler;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import app.player.util.PlayerUtilsKt;

public final class SeekViewModel extends ViewModelBase {
    public final MutableLiveData<Integer> forwardSeekState;
    public final MutableLiveData<Integer> rewindSeekState;
    public final Handler handler;
    public final Runnable clearSeekRunnable;
    public final PlayerPresenter presenter;
    /**
     * Read through Math.abs by SeekRunnable, divided by 1000 into the state count, and zeroed
     * there after a successful seek.
     */
    public long pendingSeekSeconds;
    /**
     * Signed offset in milliseconds: a negative value seeks back from the current position, any
     * other value seeks forward. SeekRunnable zeroes it after applying it.
     */
    public long pendingSeekMs;
    /**
     * Held so that SeekRunnable can cancel its ticker before seeking.
     */
    public IntervalScheduler seekTask;

    public SeekViewModel(PlayerPresenter presenter) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
        MutableLiveData<Integer> liveData = new MutableLiveData<>();
        PlayerUtilsKt.setLiveDataValue(liveData, null);
        this.forwardSeekState = liveData;
        MutableLiveData<Integer> rewindState = new MutableLiveData<>();
        PlayerUtilsKt.setLiveDataValue(rewindState, null);
        this.rewindSeekState = rewindState;
        this.handler = new Handler(Looper.getMainLooper());
        this.clearSeekRunnable = new Runnable() {
            @Override
            public final void run() {
                SeekViewModel.this.forwardSeekState.setValue(null);
                SeekViewModel.this.rewindSeekState.setValue(null);
            }
        };
    }

    public static void seekForward$default(SeekViewModel instance, int seconds, long intervalMs, int flags) {
        // Bit 2 of flags selects the 1000 ms default and ignores intervalMs.
        long interval = (flags & 2) != 0 ? 1000L : intervalMs;
        instance.rewindSeekState.setValue(null);
        instance.forwardSeekState.setValue(Integer.valueOf(seconds));
        // Dropping the earlier post keeps a single clear pending, so repeated seeks extend the
        // display: calls at 0 ms and 600 ms clear both states at 1600 ms.
        instance.handler.removeCallbacks(instance.clearSeekRunnable);
        instance.handler.postDelayed(instance.clearSeekRunnable, interval);
    }

    public static void seekBackward$default(SeekViewModel instance, int seconds, long intervalMs, int flags) {
        long interval = (flags & 2) != 0 ? 1000L : intervalMs;
        instance.forwardSeekState.setValue(null);
        instance.rewindSeekState.setValue(Integer.valueOf(seconds));
        instance.handler.removeCallbacks(instance.clearSeekRunnable);
        instance.handler.postDelayed(instance.clearSeekRunnable, interval);
    }

    @Override
    public void onReset() {
        this.clearSeekState();
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        this.forwardSeekState.removeObservers(lifecycleOwner);
        this.rewindSeekState.removeObservers(lifecycleOwner);
    }

    public final void clearSeekState() {
        // Only non-null states are written, so observers of an already blank state get no extra
        // null.
        if (this.forwardSeekState.getValue() != null) {
            this.forwardSeekState.setValue(null);
        }
        if (this.rewindSeekState.getValue() != null) {
            this.rewindSeekState.setValue(null);
        }
        this.handler.removeCallbacks(this.clearSeekRunnable);
    }
}
