/*
 * Feeds a paged list that mixes one String header with LiveLink rows into a RecyclerView. The view
 * type is picked per item, onCreateItemViewHolder builds the matching holder, and binding hands
 * the raw item to that holder. Both holder kinds share the same bus, image loader, presenter and
 * from value, so their clicks and loads go through common collaborators.
 */
package com.kakao.playball.ui.home.total

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.domain.model.live.LiveLink
import com.kakao.playball.paging.LoadingPagedListAdapter
import com.kakao.playball.preferences.SettingPref
import com.kakao.playball.reporter.CrashReporter
import com.kakao.playball.ui.home.holder.HomeTagLiveHeaderViewHolder
import com.kakao.playball.ui.viewholder.VideoItemViewHolder
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.squareup.otto.Bus

class TotalPagedListAdapter(
    private val context: Context,
    private val settingPref: SettingPref,
    private val bus: Bus,
    private val crashReporter: CrashReporter,
    private val imageLoadingDelegator: ImageLoadingDelegator,
    private val presenter: HomeTotalTabFragmentPresenterImpl,
    private val from: String
) :
    LoadingPagedListAdapter<Any>(DIFF_UTIL) {

    /**
     * Null items, such as slots not yet loaded, and LiveLinks become video rows; anything else,
     * like the String header from the data source factory, becomes the header row.
     */
    override fun getCustomItemViewType(itemPosition: Int, item: Any?): Int {
        return if (item == null || item is LiveLink) {
            TYPE_VIDEO
        } else TYPE_HEADER

    }

    override fun onBindItemViewHolder(holder: GenericViewHolder, item: Any?) {
        holder.bind(item)
    }

    /**
     * Any type other than TYPE_VIDEO gets a header holder.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder {
        return if (customItemViewType == TYPE_VIDEO) {
            VideoItemViewHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.viewholder_video_item, parent, false),
                bus,
                crashReporter,
                imageLoadingDelegator,
                presenter,
                from
            )
        } else {
            HomeTagLiveHeaderViewHolder(
                context,
                LayoutInflater.from(context).inflate(R.layout.viewholder_home_tag_live_header, parent, false),
                bus,
                imageLoadingDelegator,
                presenter,
                settingPref,
                crashReporter,
                from,
                0
            )
        }
    }

    companion object {
        const val TYPE_VIDEO = 0
        const val TYPE_HEADER = 1

        val DIFF_UTIL: DiffUtil.ItemCallback<Any> = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                // Only LiveLinks with equal ids count as the same item; the header never does, so
                // a diff replaces it instead of moving it.
                return oldItem is LiveLink && newItem is LiveLink && oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                if (oldItem is LiveLink && newItem is LiveLink) {
                    val oldLive = oldItem.live
                    val newLive = newItem.live
                    // Only like, ccuCount and playCount are compared: a live going from ccuCount
                    // 10 to 12 rebinds, while a change to any other field does not.
                    return oldLive?.like == newLive?.like &&
                        oldLive?.ccuCount == newLive?.ccuCount &&
                        oldLive?.playCount == newLive?.playCount
                } else {
                    return false
                }

            }
        }
    }

}
