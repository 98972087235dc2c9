/*
 * Adds spacing between RecyclerView items along one axis. The first item gets firstMargin on its
 * leading edge (top when vertical, left otherwise), and every other item gets defaultMargin there.
 * The last item also gets lastMargin on its trailing edge.
 */
package com.kakao.tv.player.layout;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {


    public int firstMargin;
    public int lastMargin;
    public int defaultMargin;
    public boolean isVertical;

    public MarginItemDecoration(int firstMargin, int lastMargin, int defaultMargin, boolean isVertical ) {
        this.firstMargin = firstMargin;
        this.lastMargin = lastMargin;
        this.defaultMargin = defaultMargin;
        this.isVertical = isVertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position keeps the offsets the base class set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        if (position == 0) {
           if (isVertical) {
               outRect.top = firstMargin;
           } else {
               outRect.left = firstMargin;
           }
        }else {
            if (isVertical) {
                outRect.top = defaultMargin;
            } else {
                outRect.left = defaultMargin;
            }
        }

        // This is checked separately from the first-item case, so a list with one item gets both
        // firstMargin and lastMargin.
        if (position == parent.getAdapter().getItemCount()-1) {
            if (isVertical) {
                outRect.bottom = lastMargin;
            } else {
                outRect.right = lastMargin;
            }
        }

    }

    /**
     * The setters only store the value, which applies the next time RecyclerView asks for item
     * offsets.
     */
    public void setDefaultMargin(int defaultMargin) {
        this.defaultMargin = defaultMargin;
    }

    public void setFirstMargin(int firstMargin) {
        this.firstMargin = firstMargin;
    }

    public void setLastMargin(int lastMargin) {
        this.lastMargin = lastMargin;
    }
}
