/*
 * Shows the received-cookie history as a paged list. The adapter inflates the same row layout for
 * every item and passes each item to ReceivedCookieViewHolder, which fills in the row.
 */
package com.kakao.playball.ui.cookie.history.received

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.paging.LoadingPagedListAdapter
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

class ReceivedCookieAdapter(
        val context: Context
) : LoadingPagedListAdapter<UsedCookie>(DIFF_UTIL) {

    companion object {
        /**
         * Both checks use ==, so an old and a new item match only when they are equal as a whole.
         * An item whose fields change is treated as removed and reinserted, not updated in place.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<UsedCookie>() {
            override fun areItemsTheSame(oldItem: UsedCookie, newItem: UsedCookie): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: UsedCookie, newItem: UsedCookie): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * The when has only an else branch, so every view type gets the same row layout. Passing
     * parent with attachToRoot false lets the row take the parent's layout params without being
     * attached to it here.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder = when (customItemViewType) {
        else -> ReceivedCookieViewHolder(
                LayoutInflater.from(context).inflate(R.layout.viewholder_used_cookie, parent, false)
        )
    }

    /**
     * The item may be null; the view holder ignores anything that is not a UsedCookie.
     */
    override fun onBindItemViewHolder(holder: GenericViewHolder, item: UsedCookie?) {
        holder.bind(item)
    }

    override fun getCustomItemViewType(itemPosition: Int, item: UsedCookie?): Int = 0
}
