/*
 * Shows one ticker row and acts as the view model's TickerObserver for that row. The model calls
 * onChangedTicker whenever the row's uid gets new data or a different uid moves into the row. A
 * click sends the stored ticker back to the model to be shown as the selected one.
 */
package com.kakao.playball.ui.ticker

import android.view.View
import android.widget.TextView

import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.common.function.Function0
import com.kakao.playball.tracking.Tracker
import com.kakao.playball.utils.RxUtils
import com.kakao.playball.utils.StringUtil

import java.util.Locale

class TickerViewHolder(itemView: View, val tickerViewModel: TickerViewModel, imageLoadingDelegator: ImageLoadingDelegator, val tracker: Tracker) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView), TickerViewModel.TickerObserver {

    var ticker: Ticker? = null
    val tickerImageView = itemView.findViewById<TickerImageView>(R.id.ticker_image_view)!!

    private val textName = itemView.findViewById<TextView>(R.id.text_name)!!
    private val textCount = itemView.findViewById<TextView>(R.id.text_count)!!
    private val textBadge = itemView.findViewById<TextView>(R.id.text_badge)!!

    init {
        // The click only does something after a non-null ticker has been delivered. It logs the
        // event and then asks the model to show that ticker.
        RxUtils.clickFirst(itemView, Function0 { ticker?.let { tracker.event("후원티커 확인"); tickerViewModel.showSelectedTicker(it) } }, null)
        tickerImageView.imageLoadingDelegator = imageLoadingDelegator
    }

    override fun onChangedTicker(ticker: Ticker?) {
        // A null ticker only turns off clicking. The previous ticker and the text on screen stay
        // as they were.
        itemView.apply { isClickable = ticker != null }
        ticker?.let {
            this.ticker = it

            // The ticker is stored before this early return, so a ticker with no items can still
            // be clicked.
            if (ticker.items.isEmpty()) {
                return
            }

            ticker.items.last().let {
                val rewardData = it.rewardData
                val color = it.color
                textName.setTextColor(color)
                // Name and count come from the newest item, and both are drawn in its colour.
                textName.text = StringUtil.cutString(rewardData.nickname, 4, "..")
                textCount.text = rewardData.reward
                textCount.setTextColor(color)
            }

            // The badge counts the items that tickerImageView cannot show. For example, 7 items
            // with a maxCount of 5 give "+2", and 5 or fewer items hide the badge.
            val remain = ticker.items.size - tickerImageView.maxCount
            if (remain > 0) {
                textBadge.visibility = View.VISIBLE
                textBadge.text = String.format(Locale.getDefault(), "+%d", remain)
            } else {
                textBadge.visibility = View.GONE
            }
            tickerImageView.ticker = ticker
        }
    }
}
