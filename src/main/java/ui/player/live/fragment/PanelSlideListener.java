/*
 * Keeps the ticker list and its frame in step with ticker count callbacks. onItemRemoved inserts a
 * row at the top, scrolls to it and, if the frame is hidden, animates its height up to
 * tickerHeight. onRangeChanged removes one row and, when the count reaches zero, animates the
 * frame down to zero. tickerVisible records the frame's state, so repeated inserts don't restart
 * the opening animation.
 */
package ui.player.live.fragment;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import app.ticker.TickerViewModel;

public final class PanelSlideListener implements TickerViewModel.CountListener {
    public final PlayerFragment fragment;

    public PanelSlideListener(final PlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRangeChanged(int size, int position) {
        fragment.getTickerAdapter().notifyItemRangeRemoved(position, 1);
        // collapse the ticker frame once no tickers are left
        if (size == 0) {
            fragment.tickerVisible = false;
            // Cancelling first stops a running open animation from fighting the close; the new
            // animation starts from the frame's current height.
            fragment.tickerAnimator.cancel();
            fragment.tickerAnimator.setIntValues(new int[] { fragment.getBinding().tickerFrame.getHeight(), 0 });
            fragment.tickerAnimator.setInterpolator(new AccelerateInterpolator());
            fragment.tickerAnimator.start();
        }
    }

    @Override
    public void onItemRemoved(int size) {
        fragment.getTickerAdapter().notifyItemRangeInserted(0, 1);
        PlayerFragment.bindingOf(fragment).tickerRecyclerView.scrollToPosition(0);
        if (!fragment.tickerVisible) {
            fragment.tickerVisible = true;
            fragment.tickerAnimator.cancel();
            fragment.tickerAnimator.setIntValues(new int[] { fragment.getBinding().tickerFrame.getHeight(), fragment.tickerHeight });
            fragment.tickerAnimator.setInterpolator(new DecelerateInterpolator());
            fragment.tickerAnimator.start();
        }
    }
}
