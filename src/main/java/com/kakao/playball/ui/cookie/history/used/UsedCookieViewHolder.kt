/*
 * Fills one used-cookie history row with the channel name, live title, date, cookie count, and
 * notices for canceled or violating lives.
 */
package com.kakao.playball.ui.cookie.history.used

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.utils.FormatUtils

/**
 * 쿠키 사용 내역 ViewHolder
 */
class UsedCookieViewHolder(itemView: View) : GenericViewHolder(itemView) {

    override fun bind(item: Any?) {
        // Items of any other type, including null, leave the row untouched.
        if (item !is UsedCookie) return
        val cookie: UsedCookie = item

        when {
            // The channel name is shown in black only when both receiver and channel are present;
            // otherwise the removed-channel text is shown in another color.
            cookie.receiver != null && cookie.channel != null -> {
                itemView.findViewById<TextView>(R.id.textChannelName)!!.text = cookie.channel?.name
                itemView.findViewById<TextView>(R.id.textChannelName)!!.setTextColor(Color.BLACK)
            }
            else -> {
                itemView.findViewById<TextView>(R.id.textChannelName)!!.text = itemView.context.getString(R.string.cookie_box_removed_channel)
                itemView.findViewById<TextView>(R.id.textChannelName)!!.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))
            }
        }

        itemView.findViewById<TextView>(R.id.textVideoName)!!.text = cookie.live?.title
        itemView.findViewById<TextView>(R.id.textDate)!!.text = cookie.createTime
        // The donated count is passed to FormatUtils.parse even when donatedCookie is null, and
        // the result goes into the format_count string.
        itemView.findViewById<TextView>(R.id.textCookieCount)!!.text = itemView.context.getString(R.string.format_count,
                FormatUtils.parse(cookie.donatedCookie?.count))

        // The notice shows when the cookie was canceled or the live's status is VIOLATION;
        // cancellation is checked first for its text, so a canceled cookie on a violating live
        // gets the with-return message.
        itemView.findViewById<TextView>(R.id.textNoticeViolation)!!.visibility = when {
            cookie.isCanceled || cookie.live?.status == LiveStatus.VIOLATION -> View.VISIBLE
            else -> View.GONE
        }

        when {
            cookie.isCanceled -> itemView.findViewById<TextView>(R.id.textNoticeViolation)!!
                    .setText(R.string.cookie_box_cookie_violation_with_return)
            cookie.live?.status == LiveStatus.VIOLATION -> itemView.findViewById<TextView>(R.id.textNoticeViolation)!!
                    .setText(R.string.cookie_box_cookie_violation)
        }

        // The returned label depends only on cancellation.
        itemView.findViewById<TextView>(R.id.textReturned)!!.visibility = if (cookie.isCanceled) View.VISIBLE else View.GONE
    }
}
