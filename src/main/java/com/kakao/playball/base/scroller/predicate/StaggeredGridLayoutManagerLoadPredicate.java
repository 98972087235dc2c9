/*
 * Answers the load and top checks for a StaggeredGridLayoutManager, where each span reports its
 * own first and last visible positions as an array. Unlike the linear checks, loading is signaled
 * once the highest last-visible position across spans comes within visibleThreshold of the end,
 * rather than exactly at it.
 */
package com.kakao.playball.base.scroller.predicate;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredGridLayoutManagerLoadPredicate implements LoadPredicate{
    public final StaggeredGridLayoutManager layoutManager;
    /**
     * This is the number of trailing items that may still be unseen when call already returns
     * true.
     */
    public int visibleThreshold = 2;

    public StaggeredGridLayoutManagerLoadPredicate(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public StaggeredGridLayoutManagerLoadPredicate(StaggeredGridLayoutManager layoutManager, int visibleThreshold) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
    }

    /**
     * Returns -1 for an empty array, and that value never meets the threshold in call.
     */
    private int max(int[] lastVisibleItemPositions) {
        int maxSize = -1;
        for (int position : lastVisibleItemPositions) {
            maxSize = Math.max(maxSize, position);
        }

        return maxSize;
    }

    @Override
    public boolean isItemViewOnTop() {
        if (layoutManager.getItemCount() == 0) return false;

        int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);

        // A missing array gives false. Otherwise true when any span shows position 0 first.
        if (firstVisibleItemPositions == null) return false;
        for (int position : firstVisibleItemPositions) {
            if (position == 0) return true;
        }
        return false;
    }

    @Override
    public Boolean call() {

        int[] lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(null);

        // An array with fewer than two entries gives false. Example: with 20 items and a threshold
        // of 2, the result is true once the highest last-visible position is 17 or more.
        return !(lastVisibleItemPositions == null || lastVisibleItemPositions.length <= 1)
                && (layoutManager.getItemCount() - 1 - visibleThreshold) <= max(lastVisibleItemPositions);
    }
}
