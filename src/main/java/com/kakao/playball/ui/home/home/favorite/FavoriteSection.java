/*
 * Feeds a list of channel subscriptions into a sectioned recycler adapter. Callers load or extend
 * the list with setItems or addItems, and the adapter sizes the section from getContentItemsTotal.
 * The adapter then creates a FavoriteViewHolder for each item view and binds each position to the
 * subscription at the same index. Every holder the section creates shares the bus, crash reporter,
 * image delegator and presenter given at construction, and one layout serves all items.
 */
package com.kakao.playball.ui.home.home.favorite;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.user.ChannelSubscription;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.home.HomeTabFragmentPresenterImpl;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.List;

/**
 * 구독 채널 Section
 */
public class FavoriteSection extends KotlinViewTypeSection {
    /**
     * Backing list the adapter reads. setItems and addItems keep this same instance, so positions
     * index it directly.
     */
    public List<ChannelSubscription> items = Lists.newArrayList();

    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public HomeTabFragmentPresenterImpl presenter;

    public FavoriteSection(@NonNull Bus bus,
                           @NonNull CrashReporter crashReporter,
                           @NonNull ImageLoadingDelegator imageLoadingDelegator,
                           @NonNull HomeTabFragmentPresenterImpl presenter) {
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        setItemResourceId(R.layout.viewholder_home_favorite_item);
    }

    public void setItems(List<ChannelSubscription> items) {
        // Clearing first makes this a replacement: calling setItems([a, b]) on a list holding [x]
        // leaves [a, b].
        this.items.clear();
        this.items.addAll(items);
    }

    public void addItems(List<ChannelSubscription> items) {
        // Appends without checking for duplicates, so a subscription added twice takes two
        // positions.
        this.items.addAll(items);
    }


    @Override
    public int getContentItemsTotal() {
        return items.size();
    }


    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        return new FavoriteViewHolder(bus, crashReporter, imageLoadingDelegator, presenter, view);
    }


    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        // Valid positions run from 0 to getContentItemsTotal() minus one; any other position
        // throws IndexOutOfBoundsException.
        holder.bind(items.get(position));
    }


    @Override
    public void removeAll() {
        items.clear();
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
