/*
 * Feeds one home tag tab's list. The list starts with a header showing the featured operation live
 * link, the formatted tag title and an optional theme live, followed by one video row per
 * LiveLink, with a no-item row and an optional loading footer. setItems replaces the list and
 * rebuilds the id set, addItems appends only links whose id is not yet in that set, and removeAll
 * clears both lists and the set. Header and item view holders share the bus, presenter and image
 * loader given at construction. The header uses the orientation last reported through
 * onOrientationChange.
 */
package com.kakao.playball.ui.home.common;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.common.listener.RetrieveItemValue;
import com.kakao.playball.domain.model.home.ThemeLive;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.home.holder.HomeTagLiveHeaderViewHolder;
import com.kakao.playball.ui.home.home.OnHomeOrientationChangeListener;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinRecyclerViewAdapter;
import com.kakao.playball.ui.widget.adapter.KotlinViewTypeSection;
import com.squareup.otto.Bus;
import com.squareup.phrase.Phrase;

import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

public class HomeTagTabFragmentSection extends KotlinViewTypeSection implements OnHomeCategoryOperationListener, OnHomeOrientationChangeListener {
    public Context context;
    public String title;
    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public SettingPref settingPref;
    public HomeTagTabFragmentPresenter presenter;
    public String from;

    /**
     * Last value from onOrientationChange. It is read when the header holder is created and on
     * each header bind; storing it alone triggers no redraw.
     */
    public int orientation;
    public ThemeLive themeLive;

    public final List<LiveLink> liveLinks = Lists.newArrayList();
    /**
     * Holds zero or one link, because setOperationLiveItem clears before adding. The header shows
     * element 0, or null when the list is empty.
     */
    public final List<LiveLink> operationLiveLinks = Lists.newArrayList();

    /**
     * Ids of links already in liveLinks, which addItems consults to skip repeats. setItems
     * replaces it with a new set.
     */
    public Set<String> liveLinkIdSet = Sets.newHashSet();

    public HomeTagTabFragmentSection(@NonNull Context context, @NonNull String title, @NonNull Bus bus,
                                     @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator imageLoadingDelegator,
                                     @NonNull SettingPref settingPref, @NonNull HomeTagTabFragmentPresenter presenter, @NonNull String from) {
        this.context = context;
        this.title = title;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.settingPref = settingPref;
        this.presenter = presenter;
        this.from = from;

        setItemResourceId(R.layout.viewholder_video_item);
        setHeaderResourceId(R.layout.viewholder_home_tag_live_header);
        setNoItemResourceId(R.layout.viewholder_no_item);
        setFooterResourceId(R.layout.viewholder_footer_loading);

        // The footer starts hidden, so getFooterViewHolder only matters once the footer is
        // switched on.
        setHasFooter(false);
    }

    /**
     * Reads context when called, not when the field is initialised, so it works after the
     * constructor assigns context. A null or empty tag yields an empty title; otherwise the tag
     * fills the tag key of the resource pattern.
     */
    public RetrieveItemValue<String, String> HOME_TAG_LIVE_TITLE = new RetrieveItemValue<String, String>() {
        @Override
        public String getItemValue(String item) {
            if (StringUtils.isEmpty(item)) {
                return "";
            }

            return Phrase.from(context.getString(R.string.home_tag_live_title)).put("tag", item).format().toString();
        }
    };

    @Override
    public void onOrientationChange(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Counts only liveLinks. The operation link and theme live appear inside the header and add no
     * rows.
     */
    @Override
    public int getContentItemsTotal() {
        return liveLinks.size();
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        // The cast relies on getHeaderViewHolder always creating a HomeTagLiveHeaderViewHolder.
        HomeTagLiveHeaderViewHolder headerViewHolder = (HomeTagLiveHeaderViewHolder) holder;
        headerViewHolder.changeOrientation(orientation);
        headerViewHolder.bind(operationLiveLinks.isEmpty()? null : operationLiveLinks.get(0));
        // Passes, alongside the title, whether liveLinks currently has any rows.
        headerViewHolder.bind(HOME_TAG_LIVE_TITLE.getItemValue(title), !liveLinks.isEmpty());
        headerViewHolder.bind(themeLive);
    }

    @NotNull
    @Override
    public GenericViewHolder getFooterViewHolder(@NotNull View view) {
        return new FooterLoadingViewHolder(view);
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View view) {
        return new HomeTagLiveHeaderViewHolder(context, view, bus, imageLoadingDelegator, presenter, settingPref, crashReporter, from + "_추천", orientation);
    }

    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        return new VideoItemViewHolder(context, view, bus, crashReporter, imageLoadingDelegator, presenter, from + "_전체");
    }

    @Override
    public GenericViewHolder getNoItemViewHolder(View view) {
        return new NoItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        // position is relative to this section's content and must stay below getContentItemsTotal,
        // which is the size of liveLinks.
        holder.bind(liveLinks.get(position));
    }

    @Override
    public void onBindNoItemViewHolder(GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.home_category_no_items));
    }

    public void setItems(List<LiveLink> items) {
        liveLinks.clear();
        liveLinkIdSet.clear();

        // A new set replaces the cleared one, so duplicate ids in items collapse in the set while
        // liveLinks keeps every entry. For [a, b, a], the list holds 3 links and the set holds {a,
        // b}.
        liveLinkIdSet = Sets.newHashSet(Collections2.transform(items, new Function<LiveLink, String>() {
            @Override
            public String apply(LiveLink input) {
                return input.getId();
            }
        }));

        liveLinks.addAll(items);
    }

    // Adds only links whose id is not yet known and returns how many were added
    public int addItems(List<LiveLink> items) {
        // The predicate records each accepted id, so duplicates within one batch are also dropped.
        // With set {a, b} and items [a, c, c, d], only c and d are added and 2 is returned.
        // Collections2.filter is a lazy view, and Lists.newArrayList walks it exactly once, so the
        // side effect does not run twice.
        List<LiveLink> addItems = Lists.newArrayList(Collections2.filter(items, new Predicate<LiveLink>() {
            @Override
            public boolean apply(LiveLink input) {
                boolean exist = liveLinkIdSet.contains(input.getId());
                if (!exist) {
                    liveLinkIdSet.add(input.getId());
                }

                return !exist;
            }
        }));

        liveLinks.addAll(addItems);
        return addItems.size();
    }

    @Override
    public void removeAll() {
        // Keeps themeLive. The id set is emptied with the list.
        operationLiveLinks.clear();
        liveLinks.clear();
        liveLinkIdSet.clear();
    }

    @Override
    public void setOperationLiveItem(@NonNull LiveLink liveLink) {
        operationLiveLinks.clear();
        operationLiveLinks.add(liveLink);
    }

    @Override
    public void setOperationThemeLiveItem(@Nullable ThemeLive themeLive) {
        this.themeLive = themeLive;
    }

    // One item type: the item layout of the section (KotlinRecyclerViewAdapter reads these).
    @Override
    public int getItemResourceId(int viewType) {
        return getItemResourceId();
    }

    @Override
    public int getSectionViewType(int position) {
        // Every position reports the same section item type, so rows never mix layouts.
        return KotlinRecyclerViewAdapter.VIEW_TYPE_SECTION_ITEM;
    }

    @Override
    public int getOffsetValue() {
        return 0;
    }
}
