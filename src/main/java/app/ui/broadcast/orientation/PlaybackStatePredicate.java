/*
 * Rx predicate that ignores the emitted Long tick and decides from the target's flags. Mode 0
 * passes while countdownReset is false, mode 1 passes while resumed is true, and other modes throw
 * NullPointerException.
 */
package app.ui.broadcast.orientation;

import io.reactivex.functions.Predicate;

/**
 * Filters ticks by the state flags of a {@link BroadcastOrientationViewModel}.
 */
public final class PlaybackStatePredicate implements Predicate {
    public final int mode;
    public final Object target;

    public PlaybackStatePredicate(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.mode;
        if (i == 0) {
            Long tick = (Long) obj;
            // Both flags are read again on every test, so a change takes effect from the next
            // tick.
            if (!((BroadcastOrientationViewModel) this.target).countdownReset.get()) {
                return true;
            }
            return false;
        } else if (i == 1) {
            Long tick = (Long) obj;
            if (((BroadcastOrientationViewModel) this.target).resumed.get()) {
                return true;
            }
            return false;
        } else {
            throw null;
        }
    }
}
