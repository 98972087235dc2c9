/*
 * Holds the single list section of the TV tab: a list of live links, with a header row, a loading
 * footer, a failed row and a no-item row, each with its own layout. The fragment pushes data in
 * through setItems for a fresh load and addItems for later pages. liveLinks and liveLinkIdSet are
 * kept together so that addItems can drop links whose id is already shown. The bind methods hand
 * the current list and shared collaborators to the view holders the section creates.
 */
package com.kakao.playball.ui.home.tving;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolderOptions;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Set;

public class HomeTvingTVFragmentSection extends KotlinViewTypeSection {

    /**
     * Rows in display order; onBindItemViewHolder indexes into it, and getContentItemsTotal
     * reports its size as the row count.
     */
    public final List<LiveLink> liveLinks = Lists.newArrayList();
    /**
     * Ids of the links in liveLinks, used by addItems to reject repeats; setItems replaces this
     * set object rather than only clearing it.
     */
    public Set<String> liveLinkIdSet = Sets.newHashSet();

    public Context context;
    public Bus bus;
    public SettingPref settingPref;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public HomeTvingTVTabFragmentPresenterImpl presenter;
    public String from;

    public HomeTvingTVFragmentSection(@NonNull Context context,
                                      @NonNull Bus bus,
                                      @NonNull SettingPref settingPref,
                                      @NonNull CrashReporter crashReporter,
                                      @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                      @NonNull HomeTvingTVTabFragmentPresenterImpl presenter,
                                      @NonNull String from) {

        this.context = context;
        this.bus = bus;
        this.settingPref = settingPref;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.from = from;

        setItemResourceId(R.layout.viewholder_video_item);
        setHeaderResourceId(R.layout.viewholder_tvingtv_header_item);
        setFooterResourceId(R.layout.viewholder_footer_loading);
        setFailedResourceId(R.layout.viewholder_failed_item);
        setNoItemResourceId(R.layout.viewholder_no_item);

        // The loading footer starts hidden; the fragment turns it on and off through
        // bottomShowLoading and bottomHideLoading.
        setHasFooter(false);
    }

    /**
     * Appends only links whose id is new and returns how many were added. With ids {a, b} already
     * shown and items [b, c, c], b is dropped, the first c is added to the id set and kept, and
     * the second c is then dropped, so the result is 1.
     */
    public int addItems(List<LiveLink> items) {
        // Collections2.filter is a lazy view, so the predicate and its side effect on the id set
        // run during the single copy made by Lists.newArrayList.
        List<LiveLink> notOverlapLiveLinks = Lists.newArrayList(Collections2.filter(items, link -> {
            boolean overlap = liveLinkIdSet.contains(link.getId());

            if (!overlap) {
                liveLinkIdSet.add(link.getId());
            }

            return !overlap;
        }));

        liveLinks.addAll(notOverlapLiveLinks);

        return notOverlapLiveLinks.size();
    }

    @Override
    public int getContentItemsTotal() {
        return liveLinks.size();
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View view) {
        // The header holder gets settingPref and presenter so it can read the tab and sort choice
        // and trigger a reload itself.
        return new HomeTvingTVHeaderItemViewHolder(view, settingPref, presenter);
    }

    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        return new VideoItemViewHolder(context,
                view,
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                VideoItemViewHolderOptions.builder()
                        .isChannelNameVislble(false)
                        .build(),
                from);
    }

    @Override
    public GenericViewHolder getNoItemViewHolder(View view) {
        return new NoItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder holder) {
        settingPref.homeTvingTVTabType().get().intValue();
        // The header ignores the bound data and reads its title choice from settingPref, so null
        // is passed.
        holder.bind(null);
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        holder.bind(liveLinks.get(position));
    }

    @Override
    public void onBindNoItemViewHolder(GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.home_category_no_items));
    }

    @Override
    public void removeAll() {
        liveLinks.clear();
        liveLinkIdSet.clear();
    }

    /**
     * Replaces the whole content, as on a first load or a refresh; the id set is rebuilt from the
     * new list, so a later addItems rejects those ids.
     */
    public void setItems(List<LiveLink> items) {
        liveLinks.clear();
        liveLinkIdSet.clear();
        liveLinkIdSet = Sets.newHashSet(Collections2.transform(items, input -> input.getId()));
        liveLinks.addAll(items);
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    /**
     * Every content position uses the same item view type.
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
