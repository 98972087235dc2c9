/*
 * Recycler-list section that shows recommended clips. It keeps its own list of ClipLink items and
 * reports their count as the section size. It binds each position to a ClipRecommendItemViewHolder
 * built with the section's context, bus, image loader, crash reporter and source tag. Callers
 * replace the data with setClipLinkItems; the section does not notify any adapter itself.
 */
package com.kakao.playball.ui.player.holder

import android.content.Context
import android.view.View

import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.reporter.CrashReporter
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.ui.widget.adapter.KotlinSection
import com.squareup.otto.Bus

class ClipRecommendSection(val context: Context, val bus: Bus, val settingPref: SettingPref,
                           val imageLoadingDelegator: ImageLoadingDelegator, val crashReporter: CrashReporter,
                           val from: String)
    : KotlinSection() {

    /**
     * Backing list for contentItemsTotal and onBindItemViewHolder; only setClipLinkItems and
     * removeAll change it.
     */
    private val clipLinks: ArrayList<ClipLink> = ArrayList()

    init {
        itemResourceId = R.layout.viewholder_recommend_vod_item
    }

    private fun getClipLinkItemCount(): Int {
        return clipLinks.size
    }

    override val contentItemsTotal: Int get() {
        return getClipLinkItemCount()
    }

    override fun getItemViewHolder(itemView: View): GenericViewHolder {
        return ClipRecommendItemViewHolder(context, itemView, bus, crashReporter, imageLoadingDelegator, from)
    }

    /**
     * position must be below contentItemsTotal, or the list lookup throws
     * IndexOutOfBoundsException.
     */
    override fun onBindItemViewHolder(holder: GenericViewHolder, position: Int) {

        holder.bind(clipLinks[position])
    }

    override fun removeAll() {
        clipLinks.clear()
    }

    fun setClipLinkItems(links: List<ClipLink>) {

        this.clipLinks.clear()
        this.clipLinks.addAll(
                links.filter { link -> !clipLinks.contains(link) }
        )
    }

}
