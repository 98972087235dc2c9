/*
 * Shows a ticker's items in reverse order in a RecyclerView, binding each item's reward data into
 * a RewardItemViewHolder2 inflated from the chat reward layout.
 */
package com.kakao.playball.ui.ticker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.kakao.playball.R
import com.kakao.playball.common.delegator.ImageLoadingDelegator
import com.kakao.playball.ui.chat.holder.RewardItemViewHolder2
import java.util.Collections

class SelectedTickerAdapter(ticker: Ticker,
                            private val gson: Gson,
                            private val imageLoadingDelegator: ImageLoadingDelegator)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val ticker: Ticker

    init {
        this.ticker = ticker.copy()
        // Reverses the copied ticker's item list once at construction, so position 0 shows the
        // last item passed in.
        Collections.reverse(this.ticker.items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return ticker.items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound without error.
        val holder = holder as? RewardItemViewHolder2
        holder?.bind(ticker.items[position].rewardData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val view = LayoutInflater.from(context)
                .inflate(R.layout.viewholder_chat_reward_item2, parent, false)
        val holder = RewardItemViewHolder2(view, context, gson, imageLoadingDelegator)
        // Every holder hides emoticons and is marked clickable.
        holder.setShowEmoticon(false)
        holder.itemView.isClickable = true
        return holder
    }
}
