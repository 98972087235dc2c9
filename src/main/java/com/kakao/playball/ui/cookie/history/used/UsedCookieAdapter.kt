/*
 * Shows a paged list of used-cookie records with one row layout per record, built on
 * LoadingPagedListAdapter and a DiffUtil callback that decides when rows changed. Each row is
 * inflated from the given context and handed to UsedCookieViewHolder, which fills it from the
 * record.
 */
package com.kakao.playball.ui.cookie.history.used

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.paging.LoadingPagedListAdapter
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

/**
 * 쿠키 사용 내역 Adapter
 */
class UsedCookieAdapter(private val context: Context) :
        LoadingPagedListAdapter<UsedCookie>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL: DiffUtil.ItemCallback<UsedCookie> = object : DiffUtil.ItemCallback<UsedCookie>() {

            // Two records count as the same row only when both live id and creation time match, so
            // records sharing a live id but with different creation times stay separate rows.
            override fun areItemsTheSame(oldItem: UsedCookie, newItem: UsedCookie): Boolean {
                return oldItem.liveId == newItem.liveId && oldItem.createTime == newItem.createTime
            }

            override fun areContentsTheSame(oldItem: UsedCookie, newItem: UsedCookie): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Every row uses view type 0, since there is only one layout.
     */
    override fun getCustomItemViewType(itemPosition: Int, item: UsedCookie?): Int {
        return 0
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder {
        val view: View = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_used_cookie, parent, false)
        return UsedCookieViewHolder(view)
    }

    override fun onBindItemViewHolder(holder: GenericViewHolder, item: UsedCookie?) {
        holder.bind(item)
    }
}
