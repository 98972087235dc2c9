package app.ticker;

import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * Slides every holder in the batch back to translationX 0 over 500 ms, with either a decelerating
 * or an anticipate-overshoot curve.
 */
public final class AnimateSlideRunnable implements Runnable {
    public final TickerItemAnimator host;
    public final ArrayList items;
    public final boolean useDecelerate;

    public AnimateSlideRunnable(TickerItemAnimator tickerItemAnimator, ArrayList arrayList, boolean useDecelerate) {
        this.host = tickerItemAnimator;
        this.items = arrayList;
        this.useDecelerate = useDecelerate;
    }

    @Override
    public final void run() {
        TickerItemAnimator host = this.host;
        ArrayList items = this.items;
        boolean useDecelerate = this.useDecelerate;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            View itemView = ((TickerItemAnimator.MoveInfo) items.get(i)).viewHolder.itemView;
            if (useDecelerate) {
                itemView.animate().setDuration(500L).setInterpolator(new DecelerateInterpolator()).translationX(0.0F).start();
            } else {
                itemView.animate().setDuration(500L).setInterpolator(new AnticipateOvershootInterpolator())
                        .translationX(0.0F).start();
            }
        }
        // Takes the batch out of the host's pendingMoves once its animations have started.
        host.pendingMoves.removeAll(items);
    }
}
