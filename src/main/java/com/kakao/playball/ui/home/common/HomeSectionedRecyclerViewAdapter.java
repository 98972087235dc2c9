/*
 * Extends the shared Kotlin adapter and also answers FlexibleDividerDecoration's visibility query,
 * so a divider decoration given this adapter hides only the divider at position 0.
 */
package com.kakao.playball.ui.home.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

/**
 * This Adapter class hides the divider on the first item.
 */
public class HomeSectionedRecyclerViewAdapter extends KotlinRecyclerViewAdapter implements FlexibleDividerDecoration.VisibilityProvider {

	public HomeSectionedRecyclerViewAdapter(@NonNull Context context) {
		super(context);
	}

	@Override
	public boolean shouldHideDivider(int position, RecyclerView parent) {
		// True only for the first row; the parent argument is not consulted, so every later
		// position keeps its divider.
		return position == 0;
	}
}
