/*
 * Applies an accumulated seek on a SeekViewModel. It cancels and drops the pending seekTask, moves
 * the presenter's position by pendingSeekMs clamped to the media, sets the forward or rewind seek
 * state from pendingSeekSeconds, and then zeroes both pending amounts. isForward picks which seek
 * state is set and the overlay flag; the seek direction comes from the sign of pendingSeekMs.
 */
package app.player.viewmodel;

import app.player.glue.PlayerOverlayCallback;
import app.timer.IntervalScheduler;
import app.timer.IntervalTicker;

public final class SeekRunnable implements Runnable {
    public final SeekViewModel seekViewModel;
    public final boolean isForward;

    public SeekRunnable(SeekViewModel seekViewModel, boolean isForward) {
        this.seekViewModel = seekViewModel;
        this.isForward = isForward;
    }

    @Override
    public final void run() {
        IntervalTicker ticker;
        SeekViewModel seekViewModel = this.seekViewModel;
        IntervalScheduler scheduler = seekViewModel.seekTask;
        // The ticker is cancelled first so that it cannot fire again while this seek is applied.
        if (scheduler != null && (ticker = scheduler.ticker) != null) {
            ticker.cancel();
            scheduler.ticker = null;
        }
        seekViewModel.seekTask = null;
        try {
            long mSec = Math.abs(seekViewModel.pendingSeekMs);
            long pendingSeek = Math.abs(seekViewModel.pendingSeekSeconds);
            // Backward seeks stop at 0 and forward ones at one second before the end. For example,
            // position 50000 with pendingSeekMs 10000 and duration 55000 gives min(60000, 54000) =
            // 54000.
            long seekPos = seekViewModel.pendingSeekMs < 0
                    ? Math.max(0L, seekViewModel.presenter.getCurrentPosition() - mSec)
                    : Math.min(seekViewModel.presenter.getCurrentPosition() + mSec, seekViewModel.presenter.getDuration() - 1000L);
            PlayerOverlayCallback overlay = seekViewModel.presenter.focusLossListener;
            if (overlay != null) {
                overlay.setOverlayVisible(this.isForward);
            }
            seekViewModel.presenter.seekToPosition(seekPos, true);
            if (pendingSeek > 0) {
                if (this.isForward) {
                    // Flag bit 2 selects the default 1000 ms display time, and the count is
                    // pendingSeekSeconds divided by 1000 and cast to int.
                    SeekViewModel.seekForward$default(seekViewModel, (int) (pendingSeek / 1000L), 0L, 2);
                } else {
                    SeekViewModel.seekBackward$default(seekViewModel, (int) (pendingSeek / 1000L), 0L, 2);
                }
            }
            seekViewModel.pendingSeekSeconds = 0L;
            seekViewModel.pendingSeekMs = 0L;
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }
}
