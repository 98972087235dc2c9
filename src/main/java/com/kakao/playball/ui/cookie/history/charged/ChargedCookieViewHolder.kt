/*
 * Fills one row of a charged-cookie history list from a ChargedCookie: the price and date are
 * always set, then the returnType string decides how the charged count and the cancel text look.
 * Click listeners are attached once in init and read whatever item the last bind stored. The
 * cancel text's selected flag acts as a switch: bind clears it only for rows that still have
 * cancelable cookies, and the cancel listener fires only while it is clear. The tooltip button
 * opens the shared ToolTip anchored to the cancel text.
 */
package com.kakao.playball.ui.cookie.history.charged

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.kakao.playball.R
import com.kakao.playball.domain.model.cookie.ChargedCookie
import com.kakao.playball.ui.tooltip.ToolTip
import com.kakao.playball.ui.widget.adapter.GenericViewHolder
import com.kakao.playball.utils.FormatUtils

class ChargedCookieViewHolder(itemView: View,
                              private val popupWindow: ToolTip,
                              private val onCancelCookieListener: ChargedCookieAdapter.OnCancelCookieListener)
    : GenericViewHolder(itemView) {
    /**
     * lateinit, so a click that lands before the first successful bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: ChargedCookie

    init {
        itemView.findViewById<TextView>(R.id.textCancel)!!.setOnClickListener {
            // CANCEL and GIVEBACK rows set isSelected to true, so tapping their grey label never
            // reaches the listener.
            if (!itemView.findViewById<TextView>(R.id.textCancel)!!.isSelected) {
                onCancelCookieListener.onCancelCookie(item)
            }
        }
        itemView.findViewById<ImageView>(R.id.buttonToolTip)!!.setOnClickListener {
            // The popup is anchored to the cancel text, not to the tapped icon.
            popupWindow.showBelowOrAbove(itemView.findViewById<TextView>(R.id.textCancel)!!)
        }
    }

    override fun bind(genericItem: Any?) {
        // Any other item type returns early and leaves the recycled views showing the previous
        // row's content.
        if (genericItem !is ChargedCookie) {
            return
        }

        item = genericItem

        itemView.findViewById<TextView>(R.id.textChargedPrice)!!.text = itemView.context.getString(R.string.cookie_box_charged_cookie_price, FormatUtils.parse(genericItem.chargedCookie?.price))
        itemView.findViewById<TextView>(R.id.textDate)!!.text = genericItem.createTime

        // There is no else branch, so an unknown returnType keeps the count and cancel views as
        // the previous binding left them.
        when (genericItem.returnType) {
            "NOT_APPLICABLE" -> {
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.text = itemView.context.getString(R.string.format_count, FormatUtils.parse(genericItem.chargedCookie?.count))
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.setTextColor(Color.BLACK)

                // A null cancelable count counts as 0, which hides both the cancel text and the
                // tooltip button.
                if ((genericItem.cancelableCookie?.count ?: 0) > 0) {
                    val cancelable = itemView.context.getString(R.string.cookie_box_charged_cookie_cancelable_count, FormatUtils.parse(genericItem.cancelableCookie?.count))
                    val cookie = SpannableString(cancelable)
                    // The underline covers the whole string, from index 0 to its length.
                    cookie.setSpan(UnderlineSpan(), 0, cookie.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    itemView.findViewById<TextView>(R.id.textCancel)!!.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.textCancel)!!.text = cookie
                    // This row may have been recycled from a CANCEL or GIVEBACK row, so the flag
                    // must be cleared here or cancel taps would be ignored.
                    itemView.findViewById<TextView>(R.id.textCancel)!!.isSelected = false
                    itemView.findViewById<TextView>(R.id.textCancel)!!.setTextColor(Color.BLACK)
                    itemView.findViewById<ImageView>(R.id.buttonToolTip)!!.visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.textCancel)!!.visibility = View.GONE
                    itemView.findViewById<ImageView>(R.id.buttonToolTip)!!.visibility = View.GONE
                }
            }

            "CANCEL" -> {
                val chargedCount = itemView.context.getString(R.string.format_count, FormatUtils.parse(genericItem.chargedCookie?.count))
                val spannableCount = SpannableString(chargedCount)
                spannableCount.setSpan(StrikethroughSpan(), 0, spannableCount.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.text = spannableCount //strike through
                // The strikethrough plus grey color marks the charge as no longer counted.
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))

                // Charged 10 and returned 4 gives the partial text with 4, while 10 and 10 gives
                // the full-cancel text. If both counts are null they compare equal, so the full
                // text is shown. The partial count is passed as is, not through FormatUtils, with
                // null shown as 0.
                if (genericItem.chargedCookie?.count != genericItem.returnCookie?.count) {
                    itemView.findViewById<TextView>(R.id.textCancel)!!.text = itemView.context.getString(R.string.cookie_box_charged_cookie_canceled_partial, genericItem.returnCookie?.count ?: 0)
                } else {
                    itemView.findViewById<TextView>(R.id.textCancel)!!.text = itemView.context.getString(R.string.cookie_box_charged_cookie_canceled)
                }
                itemView.findViewById<TextView>(R.id.textCancel)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textCancel)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))
                // Selected blocks the cancel listener for an already-canceled row.
                itemView.findViewById<TextView>(R.id.textCancel)!!.isSelected = true
                itemView.findViewById<ImageView>(R.id.buttonToolTip)!!.visibility = View.GONE
            }

            "GIVEBACK" -> {
                val giveback = itemView.context.getString(R.string.format_count, FormatUtils.parse(genericItem.chargedCookie?.count))
                val spannableGiveback = SpannableString(giveback)
                spannableGiveback.setSpan(StrikethroughSpan(), 0, spannableGiveback.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.text = spannableGiveback // strike through
                itemView.findViewById<TextView>(R.id.textChargedCount)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))
                // GIVEBACK always uses a single fixed label and never compares the charged and
                // returned counts.
                itemView.findViewById<TextView>(R.id.textCancel)!!.text = itemView.context.getString(R.string.cookie_box_charged_cookie_giveback)
                itemView.findViewById<TextView>(R.id.textCancel)!!.visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.textCancel)!!.setTextColor(ContextCompat.getColor(itemView.context, R.color.ktv_c_FF888888))
                itemView.findViewById<TextView>(R.id.textCancel)!!.isSelected = true
                itemView.findViewById<ImageView>(R.id.buttonToolTip)!!.visibility = View.GONE
            }
        }
    }
}
