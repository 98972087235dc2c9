/*
 * Adapter for the home tab's sectioned list that also acts as the visibility rule for a
 * FlexibleDividerDecoration. Section handling comes from KotlinRecyclerViewAdapter, and
 * shouldHideDivider returns true only for adapter position 0.
 */
package com.kakao.playball.ui.home.home;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class HomeSectionedRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {

    public HomeSectionedRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        // no divider for the first row
        return position == 0;
    }
}
