/*
 * Carries a template id and string arguments for sharing a channel. It can be read from JSON and
 * passed between Android components as a Parcelable. The parcel layout is the id, then the entry
 * count, then alternating keys and values.
 */
package com.kakao.playball.domain.model.channel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelShare(
        val templateId: Long = -1,
        val templateArgs: Map<String, String> = HashMap()
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ChannelShare> = object : Parcelable.Creator<ChannelShare> {
            // Entries are stored as read from the parcel, without null checks.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): ChannelShare {
                // The read order must mirror writeToParcel exactly; any mismatch shifts every
                // later read.
                val templateId = parcel.readLong()
                val count = parcel.readInt()
                // A LinkedHashMap keeps entries in parcel order, which is the source map's
                // iteration order.
                val templateArgs = LinkedHashMap<String?, String?>(count)
                for (i in 0 until count) {
                    templateArgs.put(parcel.readString(), parcel.readString())
                }
                return ChannelShare(templateId, templateArgs as Map<String, String>)
            }

            override fun newArray(size: Int): Array<ChannelShare?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(templateId)
        parcel.writeInt(templateArgs.size)
        for (entry in templateArgs
                .entries) {
            parcel.writeString(entry.key)
            parcel.writeString(entry.value)
        }
    }
}
