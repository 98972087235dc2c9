/*
 * Shows charged cookie history in a paged list, building every row from one layout into one holder
 * type. Each holder gets the adapter's single tooltip and cancel listener, and binding hands the
 * item, which may be null, straight to the holder.
 */
package com.kakao.playball.ui.cookie.history.charged

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.paging.LoadingPagedListAdapter
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.ui.widget.adapter.GenericViewHolder

class ChargedCookieAdapter(
        val context: Context,
        private val onCancelCookieListener: OnCancelCookieListener,
        private val popupWindow: ToolTip
) : LoadingPagedListAdapter<ChargedCookie>(DIFF_UTIL) {

    companion object {
        /**
         * Rows match on transactionId; contents also compare returnStatus, so a row whose return
         * status changes is rebound, while changes to its other fields alone are not.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<ChargedCookie>() {
            override fun areContentsTheSame(oldItem: ChargedCookie, newItem: ChargedCookie): Boolean {
                return oldItem.transactionId == newItem.transactionId && oldItem.returnStatus == newItem.returnStatus
            }

            override fun areItemsTheSame(oldItem: ChargedCookie, newItem: ChargedCookie): Boolean {
                return oldItem.transactionId == newItem.transactionId
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, customItemViewType: Int): GenericViewHolder =
            ChargedCookieViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.viewholder_charged_cookie, parent, false),
                    this.popupWindow,
                    this.onCancelCookieListener)

    override fun onBindItemViewHolder(holder: GenericViewHolder, item: ChargedCookie?) {
        holder.bind(item)
    }

    /**
     * Every position reports view type 0, matching the single holder type built in
     * onCreateItemViewHolder.
     */
    override fun getCustomItemViewType(itemPosition: Int, item: ChargedCookie?): Int = 0

    interface OnCancelCookieListener {
        fun onCancelCookie(cookie: ChargedCookie)
    }
}
