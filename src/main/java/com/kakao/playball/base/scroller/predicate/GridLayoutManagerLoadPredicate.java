/*
 * Reads a GridLayoutManager to decide whether the list has scrolled to its last item, which
 * triggers the next load, and whether position 0 is fully shown at the top; both answers are false
 * while the adapter is empty.
 */
package com.kakao.playball.base.scroller.predicate;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridLayoutManagerLoadPredicate implements LoadPredicate {
    public final GridLayoutManager layoutManager;

    public GridLayoutManagerLoadPredicate(GridLayoutManager layoutManager) {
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

        // Example: 5 children starting at position 15 give 20, which equals 20 items, so the
        // result is true.
        return (visibleItemCount + firstVisibleItem) == totalItemCount;
    }
}
