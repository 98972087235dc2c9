/*
 * Ties the replay text's opacity and stacking order to how far the recommendation list has
 * scrolled horizontally, reading the views and padding from the CompletionView on each callback.
 */
package app.player.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kakao.tv.player.common.SyriNiaEnums;

import h2.n.c.k;

public final class ScrollParallaxListener extends RecyclerView.r {
    public final CompletionView playerLayout;

    public ScrollParallaxListener(CompletionView completionView, Context context) {
        this.playerLayout = completionView;
    }

    // Fades the replay text while the recommendations scroll and keeps the more visible view on top.
    @Override
    public void b(RecyclerView recyclerView, int dx, int dy) {
        k.e(recyclerView, "recyclerView");
        // Scroll offset as a fraction of recommendPadding, capped at 1: an offset of 60 with a
        // padding of 120 gives 0.5, and any offset past the padding gives 1.
        float scrollRatio = ((float) recyclerView.computeHorizontalScrollOffset()) / ((float) this.playerLayout.recommendPadding);
        float alpha = 1.0f;
        if (scrollRatio > 1.0f) {
            scrollRatio = 1.0f;
        }
        // Outside FULL mode the text fades as the ratio grows; in FULL mode alpha stays 1, so the
        // text stays opaque and is always raised to the front.
        if (this.playerLayout.getScreenMode() != SyriNiaEnums.ScreenMode.FULL) {
            alpha = 1.0f - scrollRatio;
        }
        View replayTextView = this.playerLayout.replayTextView;
        if (replayTextView != null) {
            replayTextView.setAlpha(alpha);
        }
        // With the 0.5 example alpha is 0.5, below 0.7, so the recycler goes on top; a ratio up to
        // 0.3 keeps the replay text on top.
        if (alpha >= 0.7) {
            View frontTextView = this.playerLayout.replayTextView;
            if (frontTextView != null) {
                frontTextView.bringToFront();
            }
        } else {
            ViewGroup recommendRecycler = this.playerLayout.recommendRecycler;
            if (recommendRecycler != null) {
                recommendRecycler.bringToFront();
            }
        }
    }
}
