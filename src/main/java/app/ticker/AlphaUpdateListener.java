/*
 * Sets a RecyclerView holder's item view alpha on each animation frame from the animator's current
 * value, as a ValueAnimator update listener.
 */
package app.ticker;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView.ViewHolder holder;

    public AlphaUpdateListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires a float-valued animator; any other value type throws
        // ClassCastException on the first frame.
        this.holder.itemView.setAlpha((Float) valueAnimator.getAnimatedValue());
    }
}
