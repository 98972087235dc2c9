/*
 * Sets left and right offsets per item: the first item gets sidePadding on the left, the last gets
 * it on the right, and each inner gap is made of two halves of spacePadding.
 */
package com.kakao.playball.ui.player.holder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ClipRecommendItemDecoration extends RecyclerView.ItemDecoration {

    public int sidePadding;
    public int spacePadding;

    public ClipRecommendItemDecoration(int sidePadding, int spacePadding) {
        this.sidePadding = sidePadding;
        this.spacePadding = spacePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemCount = ((LinearLayoutManager) parent.getLayoutManager()).getItemCount();
        int position = parent.getChildAdapterPosition(view);

        // A lone item is both first and last, and this branch wins, so its right offset is
        // spacePadding / 2. An odd spacing loses a pixel: 9 gives 4 per side.
        if (position == 0) {
            outRect.left = sidePadding;
            outRect.right = spacePadding / 2;
        } else if (position == itemCount - 1) {
            outRect.left = spacePadding / 2;
            outRect.right = sidePadding;
        } else {
            outRect.left = spacePadding / 2;
            outRect.right = spacePadding / 2;
        }
    }
}
