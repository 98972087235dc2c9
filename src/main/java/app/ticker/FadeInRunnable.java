/*
 * Fades a batch of added RecyclerView holders in over 250 ms with a decelerating curve. It tells
 * the owning TickerItemAnimator that each add is finished when that holder's fade ends.
 */
package app.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class FadeInRunnable implements Runnable {
    public final TickerItemAnimator host;
    public final ArrayList items;

    public FadeInRunnable(TickerItemAnimator tickerItemAnimator, ArrayList arrayList) {
        this.host = tickerItemAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        TickerItemAnimator host = this.host;
        ArrayList items = this.items;
        int size = items.size();
        // The batch must hold only ViewHolder objects, since each entry is cast below.
        for (int i = 0; i < size; i++) {
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) items.get(i);
            // Starting from fully transparent makes the fade look the same whatever alpha a
            // recycled view was left with.
            holder.itemView.setAlpha(0.0F);
            holder.itemView.animate().setDuration(250L).setInterpolator(new DecelerateInterpolator()).alpha(1.0F)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The view's property animator keeps its listener, so it is cleared
                            // here; otherwise a later animation on the same recycled view would
                            // report this add as finished again.
                            holder.itemView.animate().setListener(null);
                            host.dispatchAddFinished(holder);
                        }
                    }).start();
        }
        // Takes the batch out of the host's pendingAdditions once its fades have started.
        host.pendingAdditions.removeAll(items);
    }
}
