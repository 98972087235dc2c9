/*
 * Finds the adapter position of the first laid-out child that overlaps the padded visible area
 * along the layout manager's scroll axis. The layout manager is captured at construction, so one
 * set on the RecyclerView later is not seen.
 */
package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class FirstVisibleItemFinder {
    public final RecyclerView recyclerView;
    public final RecyclerView.LayoutManager layoutManager;

    public FirstVisibleItemFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    public int findFirstVisiblePosition() {
        int childCount = this.layoutManager.getChildCount();
        OrientationHelper helper;
        // Vertical measurement is used whenever the manager can scroll vertically; otherwise the
        // horizontal axis is used.
        if (this.layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(this.layoutManager);
        } else {
            helper = OrientationHelper.createHorizontalHelper(this.layoutManager);
        }
        int start = helper.getStartAfterPadding();
        int end = helper.getEndAfterPadding();
        View startChild = null;
        // With no children the loop condition 0 != 0 fails at once, so the negative step never
        // runs.
        int inc = childCount > 0 ? +1 : -1;
        // A missing child ends the search with no result.
        for (int i = 0; i != childCount; i += inc) {
            View child = this.layoutManager.getChildAt(i);
            if (child == null) {
                break;
            }
            int childStart = helper.getDecoratedStart(child);
            int childEnd = helper.getDecoratedEnd(child);
            // The overlap test is strict: with start 0 and end 1000, a child spanning -50 to 0 is
            // skipped and a child spanning 0 to 200 is chosen.
            if (childStart < end && childEnd > start) {
                startChild = child;
                break;
            }
        }
        // -1 is returned when no child overlaps the visible area.
        int position = -1;
        if (startChild != null) {
            position = this.recyclerView.getChildAdapterPosition(startChild);
        }
        return position;
    }
}
