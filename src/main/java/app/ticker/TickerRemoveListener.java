/*
 * Animator listener that, when an animation ends, schedules the animated image view's removal from
 * its TickerImageView.
 */
package app.ticker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.kakao.playball.ui.ticker.TickerImageView;

public class TickerRemoveListener extends AnimatorListenerAdapter {
    public final TickerImageView container;
    public final ImageView imageView;

    public TickerRemoveListener(TickerImageView tickerImageView, ImageView imageView) {
        this.container = tickerImageView;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ImageView imageView = this.imageView;
        // Posting moves the removal to a later message-queue pass, outside the animation-end
        // callback.
        imageView.post(new RemoveViewRunnable(this, imageView));
    }
}
