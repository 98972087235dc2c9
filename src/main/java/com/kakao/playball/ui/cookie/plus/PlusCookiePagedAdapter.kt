/*
 * Shows paged PlusCookie items as RecyclerView rows. Every row is a PlusCookieViewHolder built
 * with the optional click listener. Both creation paths build the same holder, and both bind paths
 * pass a possibly null item straight to bind.
 */
package com.kakao.playball.ui.cookie.plus

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.paging.LoadingPagedListAdapter
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

class PlusCookiePagedAdapter(
        val onPlusCookieClickListener: PlusCookieViewHolder.OnPlusCookieClickListener? = null
) : LoadingPagedListAdapter<PlusCookie>(DIFF_UTIL) {

    companion object {
        /**
         * Items count as the same when their ids match, and their contents are compared with ==.
         * So a cookie with the same id but changed data is rebound in place rather than removed
         * and inserted.
         */
        val DIFF_UTIL = object : DiffUtil.ItemCallback<PlusCookie>() {
            override fun areItemsTheSame(oldItem: PlusCookie, newItem: PlusCookie): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PlusCookie, newItem: PlusCookie): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder {
        return PlusCookieViewHolder.create(parent, onPlusCookieClickListener)
    }

    override fun onBindItemViewHolder(holder: GenericViewHolder, item: PlusCookie?) {
        holder.bind(item)
    }

    /**
     * The item from getItem can be null for a not-yet-loaded position, so bind must accept null.
     */
    override fun onBindViewHolder(holder: GenericViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder {
        return PlusCookieViewHolder.create(parent, onPlusCookieClickListener)
    }

    override fun getCustomItemViewType(itemPosition: Int, item: PlusCookie?): Int {
        // Every position reports the single view type 0, matching the one holder type created
        // above.
        return 0
    }

}
