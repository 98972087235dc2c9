/*
 * A sectioned adapter for the home TV grid that also tells the divider decoration never to draw a
 * divider.
 */
package com.kakao.playball.ui.home.tv;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class HomeTVTabRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {
    public HomeTVTabRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns true for every position, so the HorizontalDividerItemDecoration built with this
     * adapter draws no line anywhere.
     */
    @Override
    public boolean shouldHideDivider(int i, RecyclerView recyclerView) {
        return true;
    }
}
