/*
 * Fills one list row from a PlusCookie: its title, which channels it targets, a status label or
 * receive button, the cookie count and an expiry line. bind drives the work. It stores the item
 * and calls setupChannelNames first, because that call sets the shared flags isLive,
 * hasMoreChannel and emptyTargetChannel. The status branch and the validity line then read those
 * flags. Row and receive-button taps go to OnPlusCookieClickListener using the item last bound,
 * and the expanded channel list state is kept on the PlusCookie so a recycled row restores it.
 */
package com.kakao.playball.ui.cookie.plus

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.kakao.playball.R
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.cookie.PlusCookie
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.utils.FormatUtils
import com.kakao.playball.utils.RxUtils
import com.kakao.playball.utils.TimeCompareUtils

import kotlinx.android.synthetic.main.viewholder_plus_cookie.view.*

class PlusCookieViewHolder(itemView: View, val onPlusCookieClickListener: OnPlusCookieClickListener? = null, val hideState: Boolean = false) : GenericViewHolder(itemView) {
    // True when more than one undeleted channel is targeted; recomputed by setupChannelNames on
    // every bind.
    var hasMoreChannel = false
    // True only when the cookie has exactly one target channel, counting deleted ones, and that
    // channel's onAir is true; it gates the row click and the LIVE title prefix.
    var isLive = false
    // True when target channels exist but every one is deleted; bind then shows the cookie as not
    // available and drops the countdown.
    var emptyTargetChannel = false
    // Last PlusCookie passed to bind, read by the click handlers at tap time; bind leaves it
    // unchanged when given anything else.
    var item: PlusCookie? = null

    // Callbacks for the receive button and for opening a live channel; the listener may be null,
    // and then taps do nothing.
    interface OnPlusCookieClickListener {
        fun onClickReceive(cookie: PlusCookie?)
        fun onClickLive(channelId: Long)
    }

    companion object {
        /**
         * Inflates the row with attachToRoot false and leaves hideState at its default of false,
         * so status and receive views stay visible.
         */
        fun create(parent: ViewGroup, onPlusCookieClickListener: OnPlusCookieClickListener?): PlusCookieViewHolder {
            return PlusCookieViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_plus_cookie, parent, false), onPlusCookieClickListener)
        }

        /**
         * Wraps an already inflated view, letting the caller hide the status and receive views
         * through hideState.
         */
        fun create(view: View, hideState: Boolean, onPlusCookieClickListener: OnPlusCookieClickListener?): PlusCookieViewHolder {
            return PlusCookieViewHolder(view, onPlusCookieClickListener, hideState)
        }
    }

    // Listeners are registered once per holder and read the fields only when tapped, so they
    // follow whatever item was bound last.
    init {
        itemView.setOnClickListener {
            if (isLive) {
                // Uses the first undeleted channel; -1 marks "none found", and in that case no
                // callback is made.
                val channelId = item?.channels?.filter { !it.isDeleted }?.firstOrNull()?.id ?: -1L
                if (channelId != -1L) onPlusCookieClickListener?.onClickLive(channelId)
            }
        }

        // Taps on the receive button go through RxUtils.clickFirst to onClickReceive with the
        // current item, possibly null before any bind.
        RxUtils.clickFirst(itemView.text_receive, {
            onPlusCookieClickListener?.onClickReceive(item)
        }, null)
    }

    // Picks one of four channel summaries: all channels, all deleted, a single name, or first name
    // plus a count with an expandable list of the rest.
    private fun setupChannelNames(targetChannels: List<Channel>) {
        val aliveChannels = targetChannels.filter { !it.isDeleted }
        val channelNames = aliveChannels.map { it.name }

        // An empty target list means the cookie is valid on every channel, so no arrow or detail
        // line is shown.
        if (targetChannels.isEmpty()) {
            itemView.text_plus_cookie_channel.text = itemView.context.getString(R.string.plus_cookie_all_channels)
            itemView.text_plus_cookie_channel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.text_plus_cookie_channel_detail.visibility = View.GONE
        } else if (aliveChannels.isEmpty()) {
            val ssb = SpannableString(itemView.context.getString(R.string.cookie_box_available_plus_cookie_channel_name_deleted))
            // Colors from character 6 to the end, so the resource string must be at least 6
            // characters long or setSpan throws.
            ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.ktv_c_FFFF3217)), 6, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            itemView.text_plus_cookie_channel.text = ssb
            itemView.text_plus_cookie_channel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.text_plus_cookie_channel_detail.visibility = View.GONE
        } else if (aliveChannels.size == 1) {
            itemView.text_plus_cookie_channel.text = itemView.context.getString(R.string.cookie_box_available_plus_cookie_channel_name_one, channelNames.first())
            itemView.text_plus_cookie_channel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            itemView.text_plus_cookie_channel_detail.visibility = View.GONE
        } else if (aliveChannels.size > 1) {
            // Example: alive channels A, B, C give first name A with count 2, and the detail line
            // reads "B, C".
            itemView.text_plus_cookie_channel.text = itemView.context.getString(R.string.cookie_box_available_plus_cookie_channel_name_many, channelNames.first(), channelNames.size - 1)
            itemView.text_plus_cookie_channel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_open_gray, 0)
            itemView.text_plus_cookie_channel_detail.text = channelNames.subList(1, channelNames.size).joinToString(", ")
        }

        // Set here so the row click and the LIVE prefix in bind see the current cookie's value.
        isLive = targetChannels.size == 1 && targetChannels.first().onAir == true
        hasMoreChannel = aliveChannels.size > 1

        // With several channels the name toggles the detail line, and the choice is saved on the
        // item so a rebind keeps it open or closed.
        if (hasMoreChannel) {
            itemView.text_plus_cookie_channel.isEnabled = true
            itemView.text_plus_cookie_channel.setOnClickListener {
                val isVisible = itemView.text_plus_cookie_channel_detail.visibility == View.VISIBLE
                item?.showAllChannels = !isVisible
                showAllChannels(!isVisible)
            }
            // Applies the saved state; an item that was never toggled starts collapsed.
            showAllChannels(item?.showAllChannels ?: false)
        } else {
            itemView.text_plus_cookie_channel.isEnabled = false
        }
        // Target channels exist but all of them have been deleted
        emptyTargetChannel = targetChannels.isNotEmpty() && aliveChannels.isEmpty()
    }

    // Keeps the detail visibility and the arrow in step: the close arrow when expanded, the open
    // arrow when collapsed.
    private fun showAllChannels(show: Boolean) {
        itemView.text_plus_cookie_channel_detail.visibility = if (show) View.VISIBLE else View.GONE
        itemView.text_plus_cookie_channel.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) R.drawable.arrow_close_gray else R.drawable.arrow_open_gray, 0)
    }

    // Any non-PlusCookie item makes the row INVISIBLE rather than GONE, so it still takes up its
    // space.
    override fun bind(item: Any?) {
        if (item is PlusCookie) {
            // Restores visibility in case this recycled view last showed a non-PlusCookie item.
            itemView.visibility = View.VISIBLE

            this.item = item
            itemView.text_plus_cookie_name.text = item.title
            // Must run before the status branch, since that branch reads emptyTargetChannel.
            setupChannelNames(item.channels.orEmpty())

            // isState true means the cookie is shown greyed out: used, expired or not available.
            var isState: Boolean
            // The count comes from sendableCookie for ACCEPTED and ACCEPTED_EXPIRED, from cookie
            // for the other known statuses, and is 0 when that part is null or the status is
            // unknown.
            val count: Int =
                    when (item.status) {
                        "WAIT_ACCEPT" -> {
                            // If every target channel is deleted, a grey not-available label
                            // replaces the receive button.
                            if (emptyTargetChannel) {
                                itemView.text_state.visibility = View.VISIBLE
                                itemView.text_state.setTextColor(Color.GRAY)
                                itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_not_available)
                                itemView.text_receive.visibility = View.GONE
                                isState = true
                            } else {
                                itemView.text_receive.visibility = View.VISIBLE
                                itemView.text_receive.isEnabled = true
                                itemView.text_receive.text = itemView.context.getString(R.string.plus_cookie_receive)
                                itemView.text_state.visibility = View.GONE
                                isState = false
                            }
                            item.cookie?.count ?: 0
                        }
                        "ACCEPTED" -> {
                            itemView.text_state.visibility = View.VISIBLE
                            // An accepted cookie whose channels are all deleted is also greyed out
                            // as not available.
                            if (emptyTargetChannel) {
                                itemView.text_state.setTextColor(Color.GRAY)
                                itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_not_available)
                                isState = true
                            } else {
                                itemView.text_state.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF2282F2))
                                itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_available)
                                isState = false
                            }
                            itemView.text_receive.visibility = View.GONE
                            item.sendableCookie?.count ?: 0
                        }
                        "USED" -> {
                            itemView.text_state.visibility = View.VISIBLE
                            itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_used)
                            itemView.text_state.setTextColor(Color.GRAY)
                            itemView.text_receive.visibility = View.GONE
                            isState = true
                            item.cookie?.count ?: 0
                        }
                        "WAIT_EXPIRED" -> {
                            itemView.text_state.visibility = View.VISIBLE
                            itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_expired)
                            itemView.text_state.setTextColor(Color.GRAY)
                            itemView.text_receive.visibility = View.GONE
                            isState = true
                            item.cookie?.count ?: 0
                        }
                        "ACCEPTED_EXPIRED" -> {
                            itemView.text_state.visibility = View.VISIBLE
                            itemView.text_state.text = itemView.context.getString(R.string.plus_cookie_expired)
                            itemView.text_state.setTextColor(Color.GRAY)
                            itemView.text_receive.visibility = View.GONE
                            isState = true
                            item.sendableCookie?.count ?: 0
                        }
                        "ACCEPTED_NOW" -> {
                            // Just received: the button stays visible but disabled, with the
                            // completed label.
                            itemView.text_receive.visibility = View.VISIBLE
                            itemView.text_receive.text = itemView.context.getString(R.string.plus_cookie_complete_receive)
                            itemView.text_receive.isEnabled = false
                            itemView.text_state.visibility = View.GONE
                            isState = false
                            item.cookie?.count ?: 0
                        }
                        else -> {
                            isState = false
                            0
                        }
                    }

            // A used cookie hides its count completely instead of showing it.
            if (item.status == "USED")
                itemView.text_plus_cookie_count.visibility = View.GONE
            else {
                itemView.text_plus_cookie_count.visibility = View.VISIBLE
                itemView.text_plus_cookie_count.text = itemView.context.getString(R.string.format_count, FormatUtils.parse(count))
            }

            val date = TimeCompareUtils.timeToDate(item.endTime)
            // Day difference between today and the end date; an empty date counts as 0 and so
            // takes the D-day branch.
            val validity = if (date.isNotEmpty()) TimeCompareUtils.diffDay(TimeCompareUtils.getCurrentDateFormat(), TimeCompareUtils.timeToDate(item.endTime))
            else 0
            // The countdown is shown only for active cookies whose difference is zero or more; all
            // other cases get the plain date.
            if (validity >= 0 && !isState && !emptyTargetChannel) {
                val validityStr =
                        if (validity == 0)
                            itemView.context.getString(R.string.cookie_box_plus_cookie_validity_with_dday, date)
                        else
                            itemView.context.getString(R.string.cookie_box_plus_cookie_validity_with_dday_count, date, validity)

                val ssb = SpannableString(validityStr)
                // Colors from "(D-" to the end, so both formatted strings must contain "(D-".
                // Example: a difference of 0 or 1 is red, while 5 is black.
                ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, if (validity <= 1) R.color.cookie_box_dday_red else R.color.cookie_box_dday_black)), ssb.indexOf("(D-"), ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                itemView.text_plus_cookie_validity.text = ssb
            } else {
                itemView.text_plus_cookie_validity.text = itemView.context.getString(R.string.cookie_box_plus_cookie_validity, date)
            }

            // Grey text and a grey icon mark cookies that can no longer be used.
            itemView.text_plus_cookie_name.setTextColor(if (isState) Color.GRAY else Color.BLACK)
            itemView.text_plus_cookie_count.setTextColor(if (isState) Color.GRAY else Color.BLACK)
            itemView.text_plus_cookie_count.setCompoundDrawablesWithIntrinsicBounds(if (isState) R.drawable.icon_plus_cookie_gray else R.drawable.icon_plus_cookie, 0, 0, 0)

            if (isLive) {
                // The prefix is added to the title set earlier in this bind, so rebinding never
                // stacks it. The spans cover only the four letters of LIVE, not the space.
                val ssb = SpannableString("LIVE " + itemView.text_plus_cookie_name.text)
                ssb.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.ktv_c_FFFF3217)), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                itemView.text_plus_cookie_name.text = ssb
            }

            // Runs last so it overrides whatever the status branch made visible.
            if (hideState) {
                itemView.text_state.visibility = View.GONE
                itemView.text_receive.visibility = View.GONE
            }
        } else
            itemView.visibility = View.INVISIBLE
    }
}
