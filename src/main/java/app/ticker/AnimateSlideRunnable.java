package app.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;

/**
 * Slides every holder in the batch that is still pending back to translationX 0 over 500 ms, with
 * either a decelerating or an anticipate-overshoot curve, and finishes its move when the slide ends.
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
            // A move ended while it waited here was finished then.
            if (!host.pendingMoves.contains(items.get(i))) continue;
            TickerItemAnimator.MoveInfo moveInfo = (TickerItemAnimator.MoveInfo) items.get(i);
            View itemView = moveInfo.viewHolder.itemView;
            Animator.AnimatorListener moveEnd = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    itemView.animate().setListener(null);
                    host.dispatchMoveFinished(moveInfo.viewHolder);
                }
            };
            if (useDecelerate) {
                itemView.animate().setDuration(500L).setInterpolator(new DecelerateInterpolator()).translationX(0.0F).setListener(moveEnd).start();
            } else {
                itemView.animate().setDuration(500L).setInterpolator(new AnticipateOvershootInterpolator())
                        .translationX(0.0F).setListener(moveEnd).start();
            }
        }
        // Takes the batch out of the host's pendingMoves once its animations have started.
        host.pendingMoves.removeAll(items);
    }
}
