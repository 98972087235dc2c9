/*
 * Keeps the channel list shown in one section of the total search results and supplies the view
 * holders for its item, header, failed and no-item rows. The constructor records the shared
 * collaborators and layout ids. Each get*ViewHolder call builds a holder from those collaborators,
 * and the matching onBind* call fills it from channels, header or a string resource. channels and
 * channelIdSet are updated together by addItems and setItems, so that addItems can drop channels
 * whose id is already known.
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
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.search.channel.ChannelItemViewHolder;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

public class ChannelSection extends KotlinSection {
    public Context context;

    public Bus bus;

    public CrashReporter crashReporter;

    public ImageLoadingDelegator imageLoadingDelegator;

    public TotalFragmentPresenterImpl presenter;

    public Header header;

    /**
     * Rows in display order. onBindItemViewHolder reads it by position, and its size is the
     * section's content count.
     */
    public final List<Channel> channels = Lists.newArrayList();

    /**
     * Ids of every channel taken in by addItems or setItems, checked by addItems to skip repeats.
     * setItems swaps in a fresh set rather than refilling this one.
     */
    public Set<Long> channelIdSet = Sets.newHashSet();

    public ChannelSection(@NonNull Context context,
                          @NonNull final Bus bus,
                          @NonNull final CrashReporter crashReporter,
                          @NonNull final ImageLoadingDelegator imageLoadingDelegator,
                          @NonNull final TotalFragmentPresenterImpl presenter) {

        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.presenter = presenter;

        // Layout ids for the four row kinds, each matching the holder built by the get*ViewHolder
        // method of the same kind.
        setItemResourceId(R.layout.viewholder_channel_item);
        setHeaderResourceId(R.layout.viewholder_header);
        setFailedResourceId(R.layout.viewholder_failed_item);
        setNoItemResourceId(R.layout.viewholder_no_item);
    }

    /**
     * Appends only channels whose id is not yet in channelIdSet and returns how many were
     * appended. Items must be non-null, since getId is called on each. Because the predicate
     * records each new id as it passes, a repeat inside the same batch is dropped too: with id 1
     * known and items [1, 2, 2, 3], channels gains [2, 3], the set becomes {1, 2, 3} and 2 is
     * returned.
     */
    public int addItems(final List<Channel> items) {
        // Collections2.filter returns a lazy view that reruns the predicate on every pass. Copying
        // it into a list once is what keeps the result, because a second pass would find every id
        // already recorded and yield nothing.
        List<Channel> newItems  = Lists.newArrayList(Collections2.filter(items, new Predicate<Channel>() {
            @Override
            public boolean apply(@Nullable Channel item) {
                boolean isInclude = channelIdSet.contains(item.getId());
                if (!isInclude) {
                    channelIdSet.add(item.getId());
                }

                return !isInclude;
            }
        }));

        channels.addAll(newItems);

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
        return new ChannelItemViewHolder(context, crashReporter, imageLoadingDelegator, bus, itemView, presenter);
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
        // Binds the current header, which stays null until setHeader has been called.
        headerViewHolder.bind(header);
    }

    @Override
    public void onBindItemViewHolder(@NotNull GenericViewHolder itemViewHolder, int position) {
        // position indexes channels directly, so it must lie in 0 to getContentItemsTotal() - 1.
        itemViewHolder.bind(channels.get(position));
    }

    @Override
    public void onBindNoItemViewHolder(@NotNull GenericViewHolder noItemViewHolder) {
        noItemViewHolder.bind(context.getResources().getString(R.string.search_no_item_result));
    }

    @Override
    public int getContentItemsTotal() {
        return channels.size();
    }

    @Override
    public void removeAll() {
        channels.clear();
    }

    /**
     * Marks the first channel whose id equals channelId as having a plus friend, then stops. Null
     * entries are skipped, and no match leaves the list unchanged. channelId must not be null,
     * since equals is called on it.
     */
    public void replaceItem(Long channelId) {
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (channel != null && channelId.equals(channel.getId())) {
                channel.setHasPlusFriend(true);
                break;
            }
        }
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    /**
     * Replaces the whole list with items and rebuilds channelIdSet from their ids. Unlike addItems
     * it does not drop repeats, so duplicate ids all appear in channels while the set holds each
     * once.
     */
    public void setItems(List<Channel> items) {
        channels.clear();
        channelIdSet.clear();

        channelIdSet = Sets.newHashSet(Collections2.transform(items, new Function<Channel, Long>() {
            @Override
            public Long apply(Channel channel) {
                return channel.getId();
            }
        }));

        channels.addAll(items);
    }
}
