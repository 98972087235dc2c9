/*
 * Holds one nullable chat group id and moves it across Android Parcels. The Parcel constructor
 * reads back the single string that writeToParcel writes, and CREATOR routes unparceling through
 * that constructor. empty() returns an instance whose id is the empty string, not null.
 */
package com.kakao.playball.model.live

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class LiveAdditionalData(
    var chattingGroupId: String? = ""
) : Parcelable {
    /**
     * readString may return null, and the nullable field accepts it, so a null id written out
     * comes back as null rather than the empty default.
     */
    constructor(source: Parcel) : this(source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(chattingGroupId)
    }

    companion object {
        @JvmStatic
        fun empty(): LiveAdditionalData {
            return LiveAdditionalData()
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LiveAdditionalData> = object : Parcelable.Creator<LiveAdditionalData> {
            override fun createFromParcel(source: Parcel): LiveAdditionalData =
                LiveAdditionalData(source)
            override fun newArray(size: Int): Array<LiveAdditionalData?> = arrayOfNulls(size)
        }
    }
}
