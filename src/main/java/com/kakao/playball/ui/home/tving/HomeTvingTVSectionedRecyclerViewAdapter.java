/*
 * Sectioned RecyclerView adapter for the TV tab that also tells the flexible divider decoration
 * which rows should have no divider.
 */
package com.kakao.playball.ui.home.tving;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class HomeTvingTVSectionedRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {

    public HomeTvingTVSectionedRecyclerViewAdapter(@NonNull final Context context) {
        super(context);
    }

    /**
     * Only position 0, the first row, hides its divider; every other position keeps one.
     */
    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        return position == 0;
    }
}
