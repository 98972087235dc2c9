/*
 * Shows a list section of related clip links as video item rows, plus a failure row that can retry
 * the load. The presenter replaces the contents through setClipLinkItems. The KotlinSection base
 * then reads the count from getContentItemsTotal and calls the bind methods with positions
 * relative to this section. The failure row's message depends on network connectivity. A retry
 * click is wired only when the presenter has a current clip link that has a channel.
 */
package com.kakao.playball.ui.player.vod.section;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.common.collect.Lists;
import com.kakao.playball.R;
import com.kakao.playball.common.delegator.ImageLoadingDelegator;
import com.kakao.playball.domain.model.clip.ClipLink;
import com.kakao.playball.reporter.CrashReporter;
import com.kakao.playball.ui.player.vod.PlayerClipDetailFragmentPresenter;
import com.kakao.playball.ui.viewholder.FailedItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolder;
import com.kakao.playball.ui.viewholder.VideoItemViewHolderOptions;
import com.kakao.playball.ui.widget.adapter.GenericViewHolder;
import com.kakao.playball.ui.widget.adapter.KotlinSection;
import com.kakao.playball.utils.NetworkUtils;
import com.kakao.playball.utils.RxUtils;
import com.squareup.otto.Bus;

import java.util.List;

public class ClipDetailSection extends KotlinSection {
    public Context context;
    public Bus bus;
    public ImageLoadingDelegator imageLoadingDelegator;
    public CrashReporter crashReporter;
    public PlayerClipDetailFragmentPresenter presenter;
    public String from;

    /**
     * Backing list for every item row; its size is the section's item count, and each
     * relativePosition passed to onBindItemViewHolder indexes straight into it.
     */
    public final List<ClipLink> clipLinks = Lists.newArrayList();

    public ClipDetailSection(@NonNull Context context,
                             @NonNull Bus bus,
                             @NonNull ImageLoadingDelegator imageLoadingDelegator,
                             @NonNull CrashReporter crashReporter,
                             @NonNull PlayerClipDetailFragmentPresenter presenter,
                             @NonNull String from) {
        this.context = context;
        this.bus = bus;
        this.imageLoadingDelegator = imageLoadingDelegator;
        this.crashReporter = crashReporter;
        this.presenter = presenter;
        this.from = from;

        // Registers the layouts for the item row and the failure row with the KotlinSection base.
        this.setItemResourceId(R.layout.viewholder_video_item);
        this.setFailedResourceId(R.layout.viewholder_failed_item_player_clip_detail);
    }


    //================================================================================
    // Properties
    //================================================================================

    private int getClipLinkItemCount() {
        return clipLinks.size();
    }

    //================================================================================
    // KotlinSection Implementations
    //================================================================================

    @Override
    public int getContentItemsTotal() {
        return getClipLinkItemCount();
    }

    @Override
    public GenericViewHolder getFailedViewHolder(View view) {
        // Without a clip link and channel, the failure row is still built but gets no retry
        // handler here; the lambda reads presenter.getClipLink() again at click time, so it
        // reloads for whichever clip is current then.
        if (this.presenter.getClipLink() != null && this.presenter.getClipLink().getChannel() != null) {
            RxUtils.clickFirst(view, () -> {
                this.presenter.loadRelatedClipLinks(this.presenter.getClipLink().getId());
            }, crashReporter);
        }

        return new FailedItemViewHolder(view, presenter);
    }

    @Override
    public GenericViewHolder getItemViewHolder(View view) {
        // Item rows pass null for one holder argument, hide the more button, show the channel
        // name, and forward the from value unchanged.
        return new VideoItemViewHolder(context, view, bus, crashReporter,
                imageLoadingDelegator, null, VideoItemViewHolderOptions.builder()
                .isMoreButtonVisible(false)
                .isChannelNameVislble(true)
                .build(),
                from);
    }

    /**
     * For example, a connectivity status of 0 binds list_network_error_message, while any other
     * status, such as 1, binds list_fail_message.
     */
    @Override
    public void onBindFailedViewHolder(GenericViewHolder genericViewHolder) {
        // Status 0 means there is no network connection
        genericViewHolder.bind(context.getResources().getString(NetworkUtils.getConnectivityStatus(context) != 0
                ? R.string.list_fail_message
                : R.string.list_network_error_message));
    }

    @Override
    public void onBindItemViewHolder(GenericViewHolder genericViewHolder, int relativePosition) {
        // There is no bounds check, so relativePosition must stay below clipLinks.size(), the
        // value reported by getContentItemsTotal.
        genericViewHolder.bind(clipLinks.get(relativePosition));
    }

    @Override
    public void removeAll() {
        // Empties only the clip list; the stored collaborators and the from value are kept.
        clipLinks.clear();
    }
    
    //================================================================================
    // Public
    //================================================================================

    public void setClipLinkItems(List<ClipLink> items) {
        // The list is cleared before adding, so each call replaces the rows rather than appending;
        // a null items list throws from addAll after the clear has already emptied the section.
        clipLinks.clear();
        clipLinks.addAll(items);
    }
}
