/*
 * Runs the same end-of-list and top-of-list checks on a general RecyclerView.LayoutManager by
 * casting it to LinearLayoutManager for position queries. A GridLayoutManager also passes that
 * cast, but any other manager throws ClassCastException once the list has items.
 */
package com.kakao.playball.base.scroller.predicate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerLoadPredicate implements LoadPredicate {
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutManagerLoadPredicate(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public boolean isItemViewOnTop() {
        return layoutManager.getItemCount() != 0 && ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition() == 0;
    }

    @Override
    public Boolean call() {
        // Checking for an empty list first returns false before the cast is ever reached.
        if (layoutManager.getItemCount() == 0) return false;

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

        return (visibleItemCount + firstVisibleItem) == totalItemCount;
    }
}
