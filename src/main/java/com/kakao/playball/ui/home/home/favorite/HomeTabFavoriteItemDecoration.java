/*
 * Adds horizontal spacing to the items of a linear list. The outer edges get the full padding and
 * each inner edge gets half, so two neighbours together leave one full padding between them.
 */
package com.kakao.playball.ui.home.home.favorite;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 구독 채널 목록의 ItemDecoration 간격을 지정합니다.
 */
public class HomeTabFavoriteItemDecoration extends RecyclerView.ItemDecoration {
    public int spacePadding;

    public HomeTabFavoriteItemDecoration(int spacePadding){
        this.spacePadding = spacePadding;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, recyclerView, state);

        // Requires a LinearLayoutManager; any other manager type makes this cast fail.
        int itemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
        int spanPosition = recyclerView.getChildAdapterPosition(view);

        // 첫 아이템
        if (spanPosition == 0) {
            outRect.left = spacePadding;
            outRect.right = spacePadding / 2;

        } else if (spanPosition == (itemCount - 1)) {
            // 끝 아이템
            outRect.left = spacePadding / 2;
            outRect.right = spacePadding;

        } else {
            // 나머지 아이템
            outRect.left = spacePadding / 2;
            outRect.right = spacePadding / 2;

        }
    }
}
