/*
 * Adapts a list of items of type T into one section of a recycler adapter. setItems replaces the
 * backing list, getContentItemsTotal reports its size, and onBindItemViewHolder hands the item at
 * each position to a VideoItemViewHolder built from the objects given to the constructor. A failed
 * row uses its own layout and a FailedItemViewHolder bound to an error string resource. Every
 * position reports the same section-item view type, and the offset is 0.
 */
package com.kakao.playball.ui.home.theme;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.List;

public class HomeThemeSection<T> extends KotlinViewTypeSection {

    /**
     * Backing store for the section: its size is the content count, and bind positions index into
     * it directly.
     */
    public final List<T> clipLinks = Lists.newArrayList();
    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public HomeThemeFragmentPresenterImpl presenter;
    public String from;
    public Context context;

    public HomeThemeSection(@NonNull final Context context, @NonNull final Bus bus,
                     @NonNull final CrashReporter crashReporter,
                     @NonNull final ImageLoadingDelegator imageLoadingDelegator,
                     @NonNull final HomeThemeFragmentPresenterImpl presenter, @NonNull final String from) {

        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.from = from;

        // getItemResourceId(int) below returns this item layout for every view type.
        setItemResourceId(R.layout.viewholder_video_item);
        setFailedResourceId(R.layout.viewholder_failed_item);
    }

    @Override
    public int getContentItemsTotal() {
        return clipLinks.size();
    }

    @NonNull
    @Override
    public GenericViewHolder getFailedViewHolder(@NonNull View view) {
        return new FailedItemViewHolder(view, presenter);
    }

    @NonNull
    @Override
    public GenericViewHolder getItemViewHolder(@NonNull View view) {
        return new VideoItemViewHolder(context, view, bus, crashReporter, imageLoadingDelegator, presenter, from);
    }

    @Override
    public void onBindFailedViewHolder(@NonNull GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.error_failed_item_result));
    }

    @Override
    public void onBindItemViewHolder(@NonNull GenericViewHolder holder, int position) {
        // position indexes clipLinks with no offset, so positions 0 to size-1 map one to one onto
        // items, and any other value throws IndexOutOfBoundsException.
        holder.bind(clipLinks.get(position));
    }

    @Override
    public void removeAll() {
        clipLinks.clear();
    }

    public void setItems(List<T> items) {
        // Replaces rather than appends: 5 items followed by setItems with 3 leaves 3. A null list
        // throws at addAll after the old items are already cleared.
        clipLinks.clear();
        clipLinks.addAll(items);
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    @Override
    public int getSectionViewType(int position) {
        // Every position gets the same type, so the viewType argument of getItemResourceId never
        // selects a different layout.
        return KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM;
    }

    @Override
    public int getOffsetValue() {
        return 0;
    }
}
