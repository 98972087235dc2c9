/*
 * Keeps the live links shown in one section of the total search results and builds their item,
 * header, failed and no-item view holders. Item rows are drawn by VideoItemViewHolder using the
 * from string given at construction. addItems appends only links whose id has not been seen,
 * recording each new id in liveLinkIdSet, and setItems replaces the list and rebuilds that set
 * from the new links. Binding reads liveLinks by position, the header as last set, and fixed
 * string resources for the failed and no-item rows.
 */
package com.kakao.playball.ui.search.total;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.live.LiveLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class LiveSection extends KotlinSection {

    public Context context;

    public Bus bus;

    public CrashReporter crashReporter;

    public ImageLoadingDelegator imageLoadingDelegator;

    public TotalFragmentPresenterImpl presenter;

    /**
     * Handed unchanged to each item view holder.
     */
    public String from;

    public Header header;

    public final List<LiveLink> liveLinks = Lists.newArrayList();

    /**
     * Ids of every live link taken in by addItems or setItems, consulted by addItems to reject
     * repeats.
     */
    public Set<String> liveLinkIdSet = Sets.newHashSet();

    public LiveSection(@NonNull Context context,
                       @NonNull Bus bus,
                       @NonNull CrashReporter crashReporter,
                       @NonNull ImageLoadingDelegator imageLoadingDelegator,
                       @NonNull TotalFragmentPresenterImpl presenter,
                       @NonNull String from) {

        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;
        this.from = from;

        // Same video item layout as the clip section, but no footer layout is registered here.
        setItemResourceId(R.layout.viewholder_video_item);
        setHeaderResourceId(R.layout.viewholder_header);
        setFailedResourceId(R.layout.viewholder_failed_item);
        setNoItemResourceId(R.layout.viewholder_no_item);
    }

    /**
     * Returns how many links were actually appended. Each unseen id is added to the set while
     * filtering, so among links sharing an id only the first is kept: with "x" known and ids ["x",
     * "y", "z", "y"], liveLinks gains y and z, and 2 is returned. Elements must be non-null, since
     * getId is called on each.
     */
    public int addItems(final List<LiveLink> items) {
        // The lazy filtered view must be copied once, because its predicate adds to liveLinkIdSet
        // and iterating the view again would reject every element.
        List<LiveLink> newItems  = Lists.newArrayList(Collections2.filter(items, new Predicate<LiveLink>() {
            @Override
            public boolean apply(@Nullable LiveLink item) {
                boolean isInclude = liveLinkIdSet.contains(item.getId());
                if (!isInclude) {
                    liveLinkIdSet.add(item.getId());
                }

                return !isInclude;
            }
        }));

        liveLinks.addAll(newItems);

        return newItems.size();
    }

    @Override
    @NotNull
    public GenericViewHolder getFailedViewHolder(@NotNull View itemView) {
        return new FailedItemViewHolder(itemView, presenter);
    }

    @Override
    @NotNull
    public GenericViewHolder getHeaderViewHolder(@NotNull View itemView) {
        return new TotalHeaderItemViewHolder(
                itemView,
                context,
                bus
        );
    }

    @Override
    @NotNull
    public GenericViewHolder getItemViewHolder(@NotNull View itemView) {
        return new VideoItemViewHolder(
                context,
                itemView,
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                from
        );
    }

    @Override
    @NotNull
    public GenericViewHolder getNoItemViewHolder(@NotNull View itemView) {
        return new NoItemViewHolder(itemView);
    }

    @Override
    public void onBindFailedViewHolder(@NotNull GenericViewHolder failedViewHolder) {
        failedViewHolder.bind(context.getResources().getString(R.string.error_failed_item_result));
    }

    @Override
    public void onBindHeaderViewHolder(@NotNull GenericViewHolder headerViewHolder) {
        // header stays null until setHeader is called.
        headerViewHolder.bind(header);
    }

    @Override
    public void onBindItemViewHolder(@NotNull GenericViewHolder itemViewHolder, int position) {
        // position is an index into liveLinks and must be below getContentItemsTotal().
        itemViewHolder.bind(liveLinks.get(position));
    }

    @Override
    public void onBindNoItemViewHolder(@NotNull GenericViewHolder noItemViewHolder) {
        noItemViewHolder.bind(context.getResources().getString(R.string.search_no_item_result));
    }

    @Override
    public int getContentItemsTotal() {
        return liveLinks.size();
    }

    @Override
    public void removeAll() {
        liveLinks.clear();
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Discards the current links and ids, then takes items as they are. Nulls are not filtered, so
     * every element must be non-null for getId. Repeated ids are all kept in liveLinks, while the
     * set holds each once.
     */
    public void setItems(List<LiveLink> items) {
        liveLinks.clear();
        liveLinkIdSet.clear();
        liveLinkIdSet = Sets.newHashSet(Collections2.transform(items, new Function<LiveLink, String>() {
            @Override
            public String apply(LiveLink liveLink) {
                return liveLink.getId();
            }
        }));
        liveLinks.addAll(items);
    }
}
