/*
 * Supplies a sectioned list with channel rows plus header, failed, no-item and footer states, each
 * with its own layout and view holder. It keeps an ordered channel list together with a set of
 * their ids. `setItems` replaces both, while `addItems` appends only ids not seen before, which
 * supports paged loading without repeated rows. The presenter is shared by the item, header and
 * failed holders and handles their interactions.
 */
package com.kakao.playball.ui.search.channel;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.channel.Channel;
import com.kakao.playball.preferences.SettingPref;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.home.holder.FooterLoadingViewHolder;
import com.kakao.playball.ui.search.model.Header;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.NoItemViewHolder;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ChannelSection extends KotlinSection {

    public Header header;
    public final List<Channel> channels;
    /**
     * Ids of every channel passed to `setItems` or kept by `addItems`; `addItems` checks this set
     * to drop duplicates.
     */
    public Set<Long> channelIdSet;
    public Context context;
    public Bus bus;
    public CrashReporter crashReporter;
    public ImageLoadingDelegator imageLoadingDelegator;
    public SettingPref settingPref;
    public ChannelFragmentPresenterImpl presenter;

    public ChannelSection(@NonNull Context context,
                          @NonNull Bus bus,
                          @NonNull CrashReporter crashReporter, @NonNull ImageLoadingDelegator imageLoadingDelegator,
                          @NonNull SettingPref settingPref,
                          @NonNull ChannelFragmentPresenterImpl presenterImpl) {
        this.channelIdSet = Sets.newHashSet();
        this.channels = Lists.newArrayList();
        this.context = context;
        this.bus = bus;
        this.crashReporter = crashReporter;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.settingPref = settingPref;
        this.presenter = presenterImpl;

        setItemResourceId(R.layout.viewholder_channel_item);
        setHeaderResourceId(R.layout.viewholder_channel_header);
        setFailedResourceId(R.layout.viewholder_failed_item);
        setNoItemResourceId(R.layout.viewholder_no_item);

        setFooterResourceId(R.layout.viewholder_footer_loading);
        // The loading footer layout is registered, but the footer starts hidden.
        setHasFooter(false);
    }

    /**
     * Replaces both the list and the id set, so a later `addItems` filters only against this new
     * batch.
     */
    public void setItems(List<Channel> channels) {
        this.channels.clear();
        this.channelIdSet.clear();
        this.channelIdSet = Sets.newHashSet(Collections2.transform(channels, Channel::getId));
        this.channels.addAll(channels);
    }

    public int addItems(final List<Channel> channels) {
        // The predicate records each new id as it accepts it, so repeats inside the same batch are
        // dropped as well. `Lists.newArrayList` walks the lazy filtered view once, so each element
        // is tested once. Example: known ids {1, 2} and incoming ids [2, 3, 3] keep one channel
        // with id 3 and return 1.
        List<Channel> newContent = Lists.newArrayList(Collections2.filter(channels, session -> {
            boolean contains = channelIdSet.contains(session.getId());
            if (!contains) {
                channelIdSet.add(session.getId());
            }
            return !contains;
        }));

        this.channels.addAll(newContent);

        // Callers get the number of rows actually appended, which can be 0 when every incoming id
        // was already known.
        return newContent.size();
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    @Override
    public int getContentItemsTotal() {
        return channels.size();
    }

    @Override
    public GenericViewHolder getItemViewHolder(View itemView) {
        // The presenter is passed as the item's more-button listener. Rows built here therefore
        // have working row and more-button taps.
        return new ChannelItemViewHolder(context, crashReporter, imageLoadingDelegator, bus, itemView, presenter);
    }

    @Override
    public GenericViewHolder getHeaderViewHolder(View itemView) {
        return new ChannelHeaderItemViewHolder(context, itemView, presenter);
    }

    @Override
    public GenericViewHolder getFailedViewHolder(View itemView) {
        return new FailedItemViewHolder(itemView, presenter);
    }

    @Override
    public GenericViewHolder getNoItemViewHolder(View itemView) {
        return new NoItemViewHolder(itemView);
    }

    @NotNull
    @Override
    public GenericViewHolder getFooterViewHolder(@NotNull View view) {
        return new FooterLoadingViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder holder, int position) {
        // The position is an index into `channels`, counted within the section's content rows.
        holder.bind(channels.get(position));
    }

    @Override
    public void onBindHeaderViewHolder(GenericViewHolder holder) {
        holder.bind(header);
    }

    @Override
    public void onBindFailedViewHolder(GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.error_failed_item_result));
    }

    @Override
    public void onBindNoItemViewHolder(GenericViewHolder holder) {
        holder.bind(context.getResources().getString(R.string.search_no_item_result));
    }

    @Override
    public void removeAll() {
        channels.clear();
    }

    /**
     * Marks the first channel whose id matches as having a plus-friend connection. The id must be
     * non-null because `equals` is called on it. Only the model object changes here, so the row
     * shows the new state only when it is bound again.
     */
    public void replaceItem(Long channelId) {
        for (int i = 0; i < channels.size(); i++) {
            Channel channel = channels.get(i);
            if (null != channel && channelId.equals(channel.getId())) {
                channel.setHasPlusFriend(true);
                break;
            }
        }
    }
}
