/*
 * Feeds a list of live links into a sectioned recycler adapter as grid video items. setItems
 * replaces the list, and the adapter sizes the section from getContentItemsTotal. The adapter then
 * creates a VideoItemGridViewHolder for each item view and binds each position to the live link at
 * the same index. The context, bus, crash reporter, image delegator and source label given at
 * construction are passed to every holder, and one layout serves all items.
 */
package com.kakao.playball.ui.home.home.favorite;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.viewholder.VideoItemGridViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * 테마 Section
 */
public class HomeTabThemeSection extends KotlinViewTypeSection {
    /**
     * Backing list for the section. The same instance is kept across setItems and removeAll, so
     * positions index it directly.
     */
    public List<LiveLink> liveLinks = Lists.newArrayList();

    public Bus bus;
    public Context context;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    /**
     * Source label passed unchanged to each grid holder.
     */
    public String from;

    public HomeTabThemeSection(@NonNull Context context,
                               @NonNull Bus bus,
                               @NonNull CrashReporter crashReporter,
                               @NonNull ImageLoadingDelegator imageLoadingDelegator,
                               @NonNull String from) {
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.from = from;
        setItemResourceId(R.layout.viewholder_video_item_grid);
    }

    public void setItems(@NonNull List<LiveLink> liveLinks) {
        // Clearing before adding makes this a full replacement rather than an append.
        this.liveLinks.clear();
        this.liveLinks.addAll(liveLinks);
    }


    @Override
    public int getContentItemsTotal() {
        return liveLinks.size();
    }


    @NonNull
    @Override
    public GenericViewHolder getItemViewHolder(@NonNull View view) {
        return new VideoItemGridViewHolder(context, bus, crashReporter, imageLoadingDelegator, view, from);
    }


    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        // Valid positions run from 0 to getContentItemsTotal() minus one; any other position
        // throws IndexOutOfBoundsException.
        holder.bind(liveLinks.get(position));
    }


    @Override
    public void removeAll() {
        liveLinks.clear();
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    @Override
    public int getSectionViewType(int position) {
        return KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM;
    }

    @Override
    public int getOffsetValue() {
        return 0;
    }
}
