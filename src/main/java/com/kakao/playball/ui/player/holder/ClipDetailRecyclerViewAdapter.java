/*
 * Supplies the adapter for clip detail lists and, as the divider library's visibility provider,
 * returns true only for position 0, so the divider is hidden there and kept for every other
 * position.
 */
package com.kakao.playball.ui.player.holder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public class ClipDetailRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {

    public ClipDetailRecyclerViewAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean shouldHideDivider(int position, RecyclerView parent) {
        if (position == 0) {
            return true;
        }
        return false;
    }
}
