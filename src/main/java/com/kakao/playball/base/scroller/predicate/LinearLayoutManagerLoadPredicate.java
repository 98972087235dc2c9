/*
 * Checks a LinearLayoutManager for whether the visible range has reached the last adapter item,
 * which means another page should load, and whether position 0 is fully visible at the top.
 */
package com.kakao.playball.base.scroller.predicate;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerLoadPredicate implements LoadPredicate {
    public final LinearLayoutManager layoutManager;

    public LinearLayoutManagerLoadPredicate(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean isItemViewOnTop() {
        return layoutManager.getItemCount() != 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public Boolean call() {
        if (layoutManager.getItemCount() == 0) return false;

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Example: 4 children starting at position 6 give 10, which matches 10 items, so the
        // result is true; starting at 5 gives false.
        return (visibleItemCount + firstVisibleItem) == totalItemCount;
    }
}
