/*
 * Adds gaps between RecyclerView items along one axis: firstSpacing before position 0, spacing
 * before every other item, and lastSpacing after the last item. Vertical uses the top and bottom
 * edges, horizontal the left and right. For example, with three vertical items, firstSpacing 8,
 * spacing 4 and lastSpacing 12, the offsets are top 8, top 4, and top 4 with bottom 12.
 */
package app.ticker;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int firstSpacing;
    public final int lastSpacing;
    public final int spacing;
    public final boolean vertical;

    public SpacingItemDecoration(int firstSpacing, int lastSpacing, int spacing, boolean vertical) {
        this.firstSpacing = firstSpacing;
        this.lastSpacing = lastSpacing;
        this.spacing = spacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        java.util.Objects.requireNonNull(rect, "outRect");
        java.util.Objects.requireNonNull(view, "view");
        java.util.Objects.requireNonNull(recyclerView, "parent");
        java.util.Objects.requireNonNull(state, "state");
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // The rect is reset first, since leftover values would otherwise carry into this item's
        // offsets.
        rect.set(0, 0, 0, 0);
        int position = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position, reported as -1, get zero offsets.
        if (position != -1) {
            if (position == 0) {
                if (this.vertical) {
                    rect.top = this.firstSpacing;
                } else {
                    rect.left = this.firstSpacing;
                }
            } else if (this.vertical) {
                rect.top = this.spacing;
            } else {
                rect.left = this.spacing;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter the count is 0, so the last-item test compares against -1 and no
            // valid position matches.
            int itemCount = adapter != null ? adapter.getItemCount() : 0;
            // A single-item list gets both firstSpacing at its start and lastSpacing at its end.
            if (position == itemCount - 1) {
                if (this.vertical) {
                    rect.bottom = this.lastSpacing;
                } else {
                    rect.right = this.lastSpacing;
                }
            }
        }
    }
}
