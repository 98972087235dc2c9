package app.ui.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import c2.v.b.w;
import c2.v.b.x;
import c2.v.b.y;

public class FirstVisibleItemFinder {
    public final RecyclerView recyclerView;
    public final RecyclerView.m layoutManager;

    public FirstVisibleItemFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    /**
     * Returns -1 when there are no children or none overlaps the visible range.
     */
    public int findFirstVisiblePosition() {
        int childCount = this.layoutManager.A();
        y helper;
        if (this.layoutManager.h()) {
            helper = new x(this.layoutManager);
        } else {
            helper = new w(this.layoutManager);
        }
        int start = helper.k();
        int end = helper.g();
        View startChild = null;
        int inc = childCount > 0 ? +1 : -1;
        // A missing child ends the search with no result.
        for (int i = 0; i != childCount; i += inc) {
            View child = this.layoutManager.z(i);
            if (child == null) {
                break;
            }
            int childStart = helper.e(child);
            int childEnd = helper.b(child);
            // Any overlap counts, not full visibility. With start 0 and end 1000, a child spanning
            // -50 to 20 is taken.
            if (childStart < end && childEnd > start) {
                startChild = child;
                break;
            }
        }
        int position = -1;
        if (startChild != null) {
            position = this.recyclerView.J(startChild);
        }
        return position;
    }
}
