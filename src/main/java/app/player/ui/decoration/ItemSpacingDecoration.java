/*
 * Adds horizontal gaps around list items: the first item gets startSpacing on its left, each later
 * item innerSpacing on its left, and the last item endSpacing on its right.
 */
package app.player.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int startSpacing;
    public int endSpacing;
    public int innerSpacing;

    public ItemSpacingDecoration(int startSpacing, int endSpacing, int innerSpacing, boolean flag) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.getViewLayoutPosition();
        // Reset first so a reused Rect carries no offsets from an earlier item.
        rect.set(0, 0, 0, 0);
        int position = recyclerView.getChildAdapterPosition(view);
        // A view with no adapter position (-1) keeps all offsets at zero.
        if (position != -1) {
            // Example with three items and spacings 16, 24, 8: item 0 gets left 16, items 1 and 2
            // get left 8, and item 2 also gets right 24; a single item gets both 16 and 24.
            if (position == 0) {
                rect.left = this.startSpacing;
            } else {
                rect.left = this.innerSpacing;
            }
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            // With no adapter the count is taken as 0, so the last index is -1 and no item gets
            // endSpacing.
            if (position == (adapter != null ? adapter.getItemCount() : 0) - 1) {
                rect.right = this.endSpacing;
            }
        }
    }
}
