/*
 * Feeds the TV tab's RecyclerView section with one header holder, bound with the latest header
 * data and orientation, and then one video item per entry in liveLinks. It also supplies a no-item
 * row with a fixed message and a loading footer that starts switched off. liveLinks and
 * liveLinkIds change together in setItems, addItems and removeAll, so each id is listed once.
 * orientation arrives through onOrientationChange and reaches the header on its next bind.
 */
package com.kakao.playball.ui.home.tv;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.home.HomeTVTabHeaderData;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.common.HomeTagTabFragmentPresenter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.home.home.OnHomeOrientationChangeListener;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The TV tab's list: the header row (the TV lives, a theme, the real-time recommended clips), then
 * the TV lives page by page (a live already listed is not added twice).
 */
public class HomeTVTabFragmentSection extends KotlinViewTypeSection implements OnHomeOrientationChangeListener {
    public final Context context;
    public final Bus bus;
    public final CrashReporter crashReporter;
    public final ImageLoadingDelegator imageLoadingDelegator;
    public final HomeTagTabFragmentPresenter presenter;
    /**
     * Passed unchanged to the header holder and with a fixed suffix to each item holder.
     */
    public final String from;

    /**
     * Starts at 0, which the header's bind treats as not portrait, so it shows four columns until
     * onOrientationChange sets a value.
     */
    public int orientation;
    /**
     * Starts as the empty header, so a bind before setHeaderData still has data to show.
     */
    public HomeTVTabHeaderData headerData = HomeTVTabHeaderData.empty();
    public final List<LiveLink> liveLinks = new ArrayList<>();
    /**
     * Holds the ids of the entries in liveLinks and is used only to reject duplicates, so it must
     * be cleared and filled together with the list.
     */
    public final Set<String> liveLinkIds = new HashSet<>();

    public HomeTVTabFragmentSection(@NonNull Context context, @NonNull Bus bus, @NonNull CrashReporter crashReporter,
                                    @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                    @NonNull HomeTagTabFragmentPresenter presenter, @NonNull String from) {
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.from = from;

        setItemResourceId(R.layout.viewholder_video_item);
        setHeaderResourceId(R.layout.viewholder_home_tv_tab_header);
        setNoItemResourceId(R.layout.viewholder_no_item);
        setFooterResourceId(R.layout.viewholder_footer_loading);
        setHasFooter(false);
    }

    @Override
    public void onOrientationChange(int orientation) {
        this.orientation = orientation;
    }

    public void setHeaderData(HomeTVTabHeaderData headerData) {
        this.headerData = headerData;
    }

    /**
     * Replaces the content. Both collections are emptied first, so the new batch is checked only
     * against itself. The count that addItems returns is dropped.
     */
    public void setItems(List<LiveLink> items) {
        liveLinks.clear();
        liveLinkIds.clear();
        addItems(items);
    }

    /** Adds the lives not listed yet and returns how many were added. */
    public int addItems(List<LiveLink> items) {
        int added = 0;
        // Set.add returns false for an id already present, so duplicates inside one batch are
        // dropped too. With ids {a, b} listed, adding [b, c, c] appends c once and returns 1.
        for (LiveLink item : items) {
            if (liveLinkIds.add(item.getId())) {
                liveLinks.add(item);
                added++;
            }
        }
        return added;
    }

    @Override
    public void removeAll() {
        liveLinks.clear();
        liveLinkIds.clear();
    }

    /**
     * The count covers only the lives, not the header or footer rows.
     */
    @Override
    public int getContentItemsTotal() {
        return liveLinks.size();
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View view) {
        return new HomeTVTabHeaderViewHolder(context, view, bus, crashReporter, imageLoadingDelegator, from);
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder holder) {
        ((HomeTVTabHeaderViewHolder) holder).bind(headerData, orientation);
    }

    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        // Unlike the header, each item holder also gets the presenter, and its screen name has a
        // fixed suffix added to from.
        return new VideoItemViewHolder(context, view, bus, crashReporter, imageLoadingDelegator, presenter, from + "_전체");
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        holder.bind(liveLinks.get(position));
    }

    @Override
    public GenericViewHolder getNoItemViewHolder(View view) {
        return new NoItemViewHolder(view);
    }

    @Override
    public void onBindNoItemViewHolder(GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.home_category_no_items));
    }

    @Override
    public GenericViewHolder getFooterViewHolder(View view) {
        return new FooterLoadingViewHolder(view);
    }

    /**
     * There is a single item layout, so viewType is ignored.
     */
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    /**
     * Every content position is a plain item, and the section has no other content row kind.
     */
    @Override
    public int getSectionViewType(int position) {
        return KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM;
    }

    @Override
    public int getOffsetValue() {
        return 0;
    }
}
