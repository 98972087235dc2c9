/*
 * Shows one row per live ticker. The adapter does not fill the views itself. On each bind it
 * registers the holder as the view model's observer for the uid at that position, and the model
 * then pushes that ticker into the holder.
 */
package com.kakao.playball.ui.ticker

import android.view.LayoutInflater
import android.view.ViewGroup

import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.tracking.Tracker

class TickerAdapter(val tickerModel: TickerViewModel, val imageLoadingDelegator: ImageLoadingDelegator, val tracker: Tracker) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return tickerModel.count
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder.let {
            if (it is TickerViewHolder) {
                // A recycled holder is first removed from whichever uid it observed before, so one
                // holder never observes two uids at once.
                tickerModel.removeTickerObserver(it)
                tickerModel.setTickerObserver(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return TickerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.viewholder_ticker, parent, false), tickerModel, imageLoadingDelegator, tracker)
    }
}
