package app.player.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import h2.n.c.k;

public final class ItemSpacingDecoration extends RecyclerView.l {
    public int startSpacing;
    public int endSpacing;
    public int innerSpacing;

    public ItemSpacingDecoration(int startSpacing, int endSpacing, int innerSpacing, boolean flag) {
        this.startSpacing = startSpacing;
        this.endSpacing = endSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void f(Rect rect, View view, RecyclerView recyclerView, RecyclerView.y state) {
        k.e(rect, "outRect");
        k.e(view, "view");
        k.e(recyclerView, "parent");
        k.e(state, "state");
        RecyclerView.n layoutParams = (RecyclerView.n) view.getLayoutParams();
        layoutParams.a();
        // Cleared first so top and bottom stay 0, and right stays 0 on every item but the last.
        rect.set(0, 0, 0, 0);
        int position = recyclerView.J(view);
        // A position of -1 gets no spacing at all.
        if (position != -1) {
            if (position == 0) {
                rect.left = this.startSpacing;
            } else {
                rect.left = this.innerSpacing;
            }
            RecyclerView.e adapter = recyclerView.getAdapter();
            // A single item gets both startSpacing and endSpacing. With no adapter the count is 0,
            // so no position matches.
            if (position == (adapter != null ? adapter.f() : 0) - 1) {
                rect.right = this.endSpacing;
            }
        }
    }
}
