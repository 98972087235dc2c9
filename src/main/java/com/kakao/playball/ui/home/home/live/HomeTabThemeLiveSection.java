/*
 * Supplies a recycler adapter section that shows a list of live links as grid video items, all
 * with one layout and one view type. The owner fills the list with setItems or empties it with
 * removeAll. getContentItemsTotal reports the list size, getItemViewHolder builds a grid holder
 * from the constructor's collaborators, and onBindItemViewHolder hands the link at a position to
 * that holder. The collaborator fields are only read when a holder is created, so they must be set
 * before the adapter builds views.
 */
package com.kakao.playball.ui.home.home.live;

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

public class HomeTabThemeLiveSection extends KotlinViewTypeSection {

    @NonNull
    public Context context;
    @NonNull
    public Bus bus;
    @NonNull
    public CrashReporter crashReporter;
    @NonNull
    public ImageLoadingDelegator imageLoadingDelegator;
    @NonNull
    public String from;

    /**
     * The section owns this list; setItems copies the caller's elements into it, so later changes
     * to the caller's list don't show here until setItems runs again.
     */
    public final List<LiveLink> liveLinks = Lists.newArrayList();

    public HomeTabThemeLiveSection(@NonNull Context context, @NonNull Bus bus,
                                   @NonNull CrashReporter crashReporter,
                                   @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                   @NonNull String from) {
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.from = from;

        // Every item in this section shares the grid item layout set here.
        setItemResourceId(R.layout.viewholder_video_item_grid);
    }

    @Override
    public int getContentItemsTotal() {
        // The count is the list size, so an empty list gives zero content items.
        return liveLinks.size();
    }

    @Override
    public GenericViewHolder getItemViewHolder(@NonNull View view) {
        // Each inflated view gets a new holder carrying the current field values, so reassigning a
        // public field later only affects holders created afterwards.
        return new VideoItemGridViewHolder(context, bus, crashReporter, imageLoadingDelegator,
                view, from);
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        // The position indexes straight into liveLinks, so the count reported while binding must
        // match the list, or get throws IndexOutOfBoundsException.
        holder.bind(liveLinks.get(position));
    }

    @Override
    public void removeAll() {
        liveLinks.clear();
    }

    public void setItems(@NonNull List<LiveLink> items) {
        // Clearing first means the section shows exactly the given items with nothing left from an
        // earlier load; an empty list empties the section.
        liveLinks.clear();
        liveLinks.addAll(items);
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    @Override
    public int getSectionViewType(int position) {
        // Every position reports the adapter's plain item type, so this section adds no header or
        // footer types of its own.
        return KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM;
    }

    @Override
    public int getOffsetValue() {
        return 0;
    }
}
