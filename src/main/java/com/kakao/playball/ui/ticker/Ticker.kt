/*
 * Keeps one sender's reward entries for the ticker. The view model adds and removes Item entries
 * by uid, and views show the last item as the newest. Only uid, userName and userImageUrl go
 * through the Parcel, so a Ticker read back from one starts with no items.
 */
package com.kakao.playball.ui.ticker

import android.os.Parcel
import android.os.Parcelable

import com.kakao.playball.domain.model.chat.reward.RewardData

/**
 * equals and hashCode use only the three constructor values, because items is declared in the
 * class body.
 */
data class Ticker(val uid: Long, var userName: String?, val userImageUrl: String?) : Parcelable {

    val items = ArrayList<Item>()

    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString(), parcel.readString())

    fun addItem(item: Item) {
        items.add(item)
    }

    fun copy(): Ticker {
        // The copy gets its own list holding the same Item references, so later adds or removes on
        // either ticker do not affect the other.
        return Ticker(uid, userName, userImageUrl).apply { items.addAll(this@Ticker.items) }
    }

    fun removeItem(item: Item) {
        items.remove(item)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(uid)
        parcel.writeString(userName)
        parcel.writeString(userImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Item(val rewardData: RewardData, val color: Int)

    companion object CREATOR : Parcelable.Creator<Ticker> {
        override fun createFromParcel(parcel: Parcel): Ticker {
            return Ticker(parcel)
        }

        override fun newArray(size: Int): Array<Ticker?> {
            return arrayOfNulls(size)
        }
    }
}
