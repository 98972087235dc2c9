/*
 * Fills one received-cookie row from a UsedCookie. It sets the sender name, live title, creation
 * time and donated count, plus notices for cancelled donations or lives in violation.
 */
package com.kakao.playball.ui.cookie.history.received

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.UsedCookie
import com.kakao.playball.domain.model.live.LiveStatus
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.utils.FormatUtils
import android.view.View

class ReceivedCookieViewHolder(
        itemView: View
) : GenericViewHolder(itemView) {

    override fun bind(item: Any?) {
        // A null or non-UsedCookie item returns early and leaves the recycled row showing whatever
        // it held before.
        val itemUsedCookie = item as? UsedCookie ?: return

        val channel = itemUsedCookie.sender
        // The colour is set in both branches because rows are reused. Without resetting it to
        // black, a row last used for a withdrawn sender would keep the grey colour.
        if (channel != null) {
            itemView.findViewById<TextView>(R.id.textChannelName)!!.setText(itemUsedCookie.sender?.name)
            itemView.findViewById<TextView>(R.id.textChannelName)!!.setTextColor(Color.BLACK)
        } else {
            // The sender has left the service
            itemView.findViewById<TextView>(R.id.textChannelName)!!.setText(itemView.context.getString(R.string.cookie_box_withdrew_member))
            itemView.findViewById<TextView>(R.id.textChannelName)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))
        }

        val video = itemUsedCookie.live
        // A missing live gives a null title, which clears the text instead of leaving the old
        // value.
        itemView.findViewById<TextView>(R.id.textVideoName)!!.setText(video?.title)

        itemView.findViewById<TextView>(R.id.textDate)!!.setText(itemUsedCookie.createTime)

        // The donated count may be null and is passed to FormatUtils.parse as is.
        itemView.findViewById<TextView>(R.id.textCookieCount)!!.setText(itemView.context.getString(R.string.format_count, FormatUtils.parse(itemUsedCookie.donatedCookie?.count)))

        // The notice is shown if the donation was cancelled or the live is in violation, and
        // hidden otherwise.
        itemView.findViewById<TextView>(R.id.textNoticeViolation)!!.setVisibility(if (itemUsedCookie.isCanceled || itemUsedCookie.live?.status == LiveStatus.VIOLATION) View.VISIBLE else View.GONE)

        // Cancellation takes precedence: a cancelled donation on a violating live shows the
        // with-return text.
        if (itemUsedCookie.isCanceled) {
            itemView.findViewById<TextView>(R.id.textNoticeViolation)!!.setText(R.string.cookie_box_cookie_violation_with_return)
        } else {
            if (itemUsedCookie.live?.status == LiveStatus.VIOLATION) {
                itemView.findViewById<TextView>(R.id.textNoticeViolation)!!.setText(R.string.cookie_box_cookie_violation)
            }
        }

        // The returned label depends only on cancellation, so it can appear together with the
        // notice.
        itemView.findViewById<TextView>(R.id.textReturned)!!.setVisibility(if (itemUsedCookie.isCanceled) View.VISIBLE else View.GONE)
    }
}
