/*
 * Takes an image view out of a TickerImageView: it detaches the view, drops it from the
 * container's imageViews list, then lets the container redraw its images.
 */
package app.ticker;

import android.widget.ImageView;

public final class RemoveViewRunnable implements Runnable {
    public final TickerRemoveListener owner;
    public final ImageView view;

    public RemoveViewRunnable(TickerRemoveListener tickerRemoveListener, ImageView imageView) {
        this.owner = tickerRemoveListener;
        this.view = imageView;
    }

    @Override
    public final void run() {
        TickerRemoveListener tickerRemoveListener = this.owner;
        ImageView imageView = this.view;
        tickerRemoveListener.container.removeView(imageView);
        tickerRemoveListener.container.imageViews.remove(imageView);
        // This runs after the list removal, so updateImages sees the list without this view.
        tickerRemoveListener.container.updateImages();
    }
}
