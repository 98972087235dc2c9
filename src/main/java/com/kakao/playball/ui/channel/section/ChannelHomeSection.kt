/*
 * Supplies a channel home list section that shows live links followed by clip links in one
 * continuous range of item positions. Callers fill the two backing lists through the add or set
 * methods, and binding maps each position onto the right list. When loading fails, the failed row
 * shows a message chosen by connectivity status, and tapping that row posts a refresh event on the
 * shared bus.
 */
package com.kakao.playball.ui.channel.section

import android.content.Context
import android.view.View

import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.event.GoChannelHomeEvent
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.reporter.CrashReporter
import com.kakao.playball.ui.channel.ChannelHomeFragmentPresenterImpl
import com.kakao.playball.ui.channel.holder.ChannelHomeHeaderViewHolder
import com.kakao.playball.ui.viewholder.FailedItemViewHolder
import com.kakao.playball.ui.viewholder.VideoItemViewHolder
import com.kakao.playball.ui.viewholder.VideoItemViewHolderOptions
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.ui.widget.adapter.KotlinSection
import com.kakao.playball.utils.NetworkUtils
import com.squareup.otto.Bus

class ChannelHomeSection(
        val context: Context,
        val bus: Bus,
        val imageLoadingDelegator: ImageLoadingDelegator,
        val crashReporter: CrashReporter,
        val presenter: ChannelHomeFragmentPresenterImpl,
        val from: String
) : KotlinSection() {

    /**
     * Live links always take positions from zero, and clip links come after them.
     */
    private val liveLinks = mutableListOf<LiveLink>()
    private val clipLinks = mutableListOf<ClipLink>()

    private val clipLinkItemCount: Int
        get() = clipLinks.size

    private val liveLinkItemCount: Int
        get() = liveLinks.size

    init {
        itemResourceId = R.layout.viewholder_video_item
        failedResourceId = R.layout.viewholder_failed_item
        headerResourceId = R.layout.viewholder_channel_home_header
    }

    /**
     * Item rows hide the channel name and the more button. Null is passed for one collaborator
     * argument.
     */
    override fun getItemViewHolder(itemView: View): GenericViewHolder {
        return VideoItemViewHolder(
                context,
                itemView,
                bus,
                crashReporter,
                imageLoadingDelegator,
                null,
                VideoItemViewHolderOptions.builder()
                        .isChannelNameVislble(false)
                        .isMoreButtonVisible(false)
                        .build(),
                from)
    }

    override fun getFailedViewHolder(itemView: View): GenericViewHolder {
        // The whole failed row is clickable, not just a button inside it.
        itemView.setOnClickListener { onRefreshClicked() }
        return FailedItemViewHolder(itemView, presenter)
    }

    override fun getHeaderViewHolder(itemView: View): GenericViewHolder {
        return ChannelHomeHeaderViewHolder(itemView)
    }

    /**
     * For example, 2 live links and 3 clips give 5 content items.
     */
    override val contentItemsTotal: Int get() = liveLinkItemCount + clipLinkItemCount

    override fun removeAll() {
        clipLinks.clear()
        liveLinks.clear()
    }

    /**
     * With 2 live links, position 1 binds liveLinks[1] and position 3 binds clipLinks[3 - 2],
     * which is clipLinks[1].
     */
    override fun onBindItemViewHolder(holder: GenericViewHolder, position: Int) {
        if (position >= liveLinkItemCount) {
            holder.bind(clipLinks[position - liveLinkItemCount])
        } else {
            holder.bind(liveLinks[position])
        }
    }

    override fun onBindFailedViewHolder(holder: GenericViewHolder) {
        // A nonzero connectivity status picks the generic failure text, and a status of 0 picks
        // the network error text.
        val resId = when {
            NetworkUtils.getConnectivityStatus(context) != 0 -> R.string.list_fail_message
            else -> R.string.list_network_error_message
        }

        holder.bind(context.resources.getString(resId))
    }

    /**
     * Appends only items not already in the list, compared with equals. The filter runs before
     * anything is added, so repeats inside the incoming list are all kept. Returns the new clip
     * count.
     */
    fun addClipLinkItems(clipLinkList: List<ClipLink>): Int {
        clipLinks.addAll(clipLinkList.filter { it !in clipLinks })
        return clipLinks.size
    }

    fun addLiveLinkItems(liveLinkList: List<LiveLink>): Int {
        liveLinks.addAll(liveLinkList.filter { it !in liveLinks })
        return liveLinks.size
    }

    /**
     * Clears first, so the filter checks against an empty list and every incoming item is kept.
     * Returns the resulting count.
     */
    fun setClipLinkItems(clipLinkList: List<ClipLink>): Int {
        clipLinks.clear()
        clipLinks.addAll(clipLinkList.filter { it !in clipLinks })
        return clipLinks.size
    }

    fun setLiveLinkItems(liveLinkList: List<LiveLink>): Int {
        liveLinks.clear()
        liveLinks.addAll(liveLinkList.filter { it !in liveLinks })
        return liveLinks.size
    }

    /**
     * Posts a GoChannelHomeEvent on the bus so whoever listens for it can reload the channel home.
     */
    private fun onRefreshClicked() {
        bus.post(GoChannelHomeEvent(51))
    }

}
