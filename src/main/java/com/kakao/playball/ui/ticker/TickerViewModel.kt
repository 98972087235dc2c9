/*
 * Keeps the live reward tickers, one per sender uid. Each reward item is removed after its
 * exposure time. tickerHashMap maps uid to ticker, layoutList holds the uids in row order with the
 * newest first, and observerHashMap maps a uid to the holder currently showing it. When a ticker
 * moves to the front, observers are rotated so each holder stays at its screen position and is
 * sent its new uid.
 */
package com.kakao.playball.ui.ticker

import android.graphics.Color
import android.os.Handler

import androidx.collection.LongSparseArray
import androidx.lifecycle.ViewModel

import com.kakao.playball.domain.model.chat.reward.RewardData

class TickerViewModel : ViewModel() {

    interface OnSizeChangedListener {
        fun onAdded(size: Int)

        fun onRemoved(size: Int, index: Int)
    }

    private val tickerHashMap = LinkedHashMap<Long, Ticker>()

    private val observerHashMap = LongSparseArray<TickerObserver>()

    /**
     * Row position to uid. It always holds the same uids as tickerHashMap, which is why count can
     * serve as its size.
     */
    private val layoutList = ArrayList<Long>()

    /**
     * Created without a Looper, so it posts to the looper of the thread that creates the view
     * model. The removal timers run there.
     */
    private val handler = Handler()

    var onSizeChangedListener: OnSizeChangedListener? = null

    var selectedTicker: Ticker? = null

    var selectedTickerObserver: TickerObserver? = null

    val count: Int
        get() = tickerHashMap.size

    interface TickerObserver {
        fun onChangedTicker(ticker: Ticker?)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private
    ///////////////////////////////////////////////////////////////////////////
    private fun circularRightShiftObservers(start: Int, end: Int) {
        // This must run before layoutList is reordered. Each uid in start..end takes the observer
        // of the next uid, and the uid at end takes the first one. For example, with [A,B,C] held
        // by h0,h1,h2 and start 0, end 2, the map becomes A→h1, B→h2, C→h0. After C moves to the
        // front, h0 shows C, h1 shows A and h2 shows B.
        observerHashMap.let {
            val temp = it[layoutList[start]]
            (start..(end - 1)).forEach {
                observerHashMap.put(layoutList[it], observerHashMap[layoutList[it + 1]])
            }
            observerHashMap.put(layoutList[end], temp)
        }
    }

    private fun dispatchChangeEvent(key: Long, ticker: Ticker?) {
        observerHashMap[key]?.onChangedTicker(ticker)
    }

    private fun dispatchChangeEvent(from: Int, to: Int) {
        (from..to).forEach { observerHashMap[layoutList[it]]?.onChangedTicker(tickerHashMap[layoutList[it]]) }
    }

    private fun removeItem(item: Ticker.Item) {
        // Rewards without a user id are all grouped under -1.
        val uid = item.rewardData.chatData?.userData?.userId ?: -1L
        tickerHashMap[uid]?.let {
            it.removeItem(item)
            if (it.items.isEmpty()) {
                tickerHashMap.remove(uid)
                // The index is read before the uid is removed from layoutList, and the size passed
                // is the count after removal.
                onSizeChangedListener?.onRemoved(count, layoutList.indexOf(uid))
                layoutList.remove(uid)
                dispatchChangeEvent(uid, null)
            } else {
                dispatchChangeEvent(uid, it)
            }
        }
    }

    private fun startTimer(item: Ticker.Item) {
        // The delay is exposureSecond × 1000 ms, so 5 gives 5000 ms. A missing value gives 0,
        // which removes the item on the next pass of the looper.
        handler.postDelayed({
            removeItem(item)
        }, (item.rewardData.chatData?.setupData?.exposureSecond ?: 0) * 1000L)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public
    ///////////////////////////////////////////////////////////////////////////
    fun addItem(rewardData: RewardData) {
        val uid = rewardData.chatData?.userData?.userId ?: -1L

        if (!tickerHashMap.containsKey(uid)) {
            tickerHashMap.put(uid, Ticker(uid, rewardData.nickname, rewardData.chatData?.userData?.profileImageUrl))
            // The listener runs before the uid is put at position 0.
            onSizeChangedListener?.onAdded(count)
            layoutList.add(0, uid)
        }

        val ticker = tickerHashMap[uid]
        val backgroundColor = rewardData.chatData?.setupData?.backgroundColor
        // A null or empty colour is transparent. Any other value goes to Color.parseColor, which
        // throws on a string it cannot parse.
        val item: Ticker.Item = Ticker.Item(rewardData, if (backgroundColor.isNullOrEmpty()) Color.TRANSPARENT else Color.parseColor(backgroundColor))
        ticker?.addItem(item)

        val index = layoutList.indexOf(uid)
        // An index of 0 means the uid is new or already first, so only its own row needs
        // refreshing.
        if (index > 0) {
            circularRightShiftObservers(0, index)
            layoutList.remove(uid)
            layoutList.add(0, uid)
            dispatchChangeEvent(0, index)
        } else {
            dispatchChangeEvent(uid, ticker)
        }
        startTimer(item)
    }

    override fun onCleared() {
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    fun clear() {
        // Pending removals are cancelled without notifying the listener or any observers.
        handler.removeCallbacksAndMessages(null)
        selectedTicker = null
        tickerHashMap.clear()
        observerHashMap.clear()
        layoutList.clear()
    }

    fun hideSelectedTicker() {
        selectedTickerObserver?.onChangedTicker(null)
        tickerHashMap[selectedTicker?.uid]?.let {
            dispatchChangeEvent(it.uid, it)
        }
        selectedTicker = null
    }

    fun isShowingSelectedTicker(): Boolean {
        return selectedTicker != null
    }

    fun observeSelectedTicker(observer: TickerObserver) {
        selectedTickerObserver = observer
    }

    fun removeTickerObserver(tickerObserver: TickerObserver) {
        val index = observerHashMap.indexOfValue(tickerObserver)
        if (index > -1) {
            observerHashMap.removeAt(index)
        }
    }

    fun setTickerObserver(index: Int, observer: TickerObserver) {
        val key = layoutList[index]
        observerHashMap.put(key, observer)
        dispatchChangeEvent(key, tickerHashMap[key])
    }

    fun showSelectedTicker(ticker: Ticker) {
        if (isShowingSelectedTicker()) {
            hideSelectedTicker()
        }
        // The selected view gets a snapshot, so later timed removals from the live ticker do not
        // change it.
        selectedTicker = ticker.copy()
        selectedTickerObserver?.onChangedTicker(selectedTicker)
        dispatchChangeEvent(ticker.uid, ticker)
    }
}
