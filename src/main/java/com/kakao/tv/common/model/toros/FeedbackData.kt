/*
 * Holds optional feedback sections (pageView, event, viewImp, usage), each made of string maps
 * that Gson fills from the snake_case keys, and moves them into a Parcel and back out.
 * FeedbackData writes each section behind a presence flag through writeOptional. Each section
 * writes its maps through writeStringMap, and its parcel constructor reads them back with
 * readStringMap. Reads and writes must match field for field: pageView, event, viewImp, usage, and
 * within a section the maps in their declared order.
 */
package com.kakao.tv.common.model.toros

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class FeedbackData(
    val pageView: PageView?,
    val event: Event?,
    val viewImp: ViewImp?,
    val usage: Usage?
) : Parcelable {
    data class PageView(
        @SerializedName("custom_props") val customProps: Map<String, String>?
    ) : Parcelable {
        /**
         * Reads the single map that writeToParcel below writes; a map written as null comes back
         * as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readStringMap()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringMap(customProps)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so that Android finds it as the static CREATOR field when it unparcels
         * this section.
         */
        companion object CREATOR : Parcelable.Creator<PageView> {
            override fun createFromParcel(parcel: Parcel): PageView {
                return PageView(parcel)
            }

            override fun newArray(size: Int): Array<PageView?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ViewImp(
        @SerializedName("custom_props") val customProps: Map<String, String>?,
        @SerializedName("viewimp_contents") val viewImpContents: Map<String, String>?
    ) : Parcelable {
        /**
         * Reads customProps first and viewImpContents second, the same order that writeToParcel
         * uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readStringMap(),
            parcel.readStringMap()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringMap(customProps)
            parcel.writeStringMap(viewImpContents)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViewImp> {
            override fun createFromParcel(parcel: Parcel): ViewImp {
                return ViewImp(parcel)
            }

            override fun newArray(size: Int): Array<ViewImp?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Event(
        @SerializedName("custom_props") val customProps: Map<String, String>?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readStringMap()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringMap(customProps)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel): Event {
                return Event(parcel)
            }

            override fun newArray(size: Int): Array<Event?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Usage(
        @SerializedName("custom_props") val customProps: Map<String, String>?,
        @SerializedName("request_params") val requestParams: Map<String, String>?
    ) : Parcelable {
        /**
         * Reads customProps first and requestParams second, the same order that writeToParcel
         * uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readStringMap(),
            parcel.readStringMap()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringMap(customProps)
            parcel.writeStringMap(requestParams)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Usage> {
            override fun createFromParcel(parcel: Parcel): Usage {
                return Usage(parcel)
            }

            override fun newArray(size: Int): Array<Usage?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Each part is preceded by a presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PageView.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Event.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ViewImp.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Usage.createFromParcel(parcel) else null
    )

    /**
     * For example, with only pageView set to {"a" to "b"}, the parcel holds 1, 1, 1, "a", "b",
     * then 0, 0, 0 for the three missing sections.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeOptional(pageView)
        parcel.writeOptional(event)
        parcel.writeOptional(viewImp)
        parcel.writeOptional(usage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Expects the parcel to be positioned at the pageView presence flag, which is where
     * writeToParcel starts writing.
     */
    companion object CREATOR : Parcelable.Creator<FeedbackData> {
        override fun createFromParcel(parcel: Parcel): FeedbackData {
            return FeedbackData(parcel)
        }

        override fun newArray(size: Int): Array<FeedbackData?> {
            return arrayOfNulls(size)
        }
    }

}

// Writes a presence flag followed by the value itself.
private fun Parcel.writeOptional(value: Parcelable?) {
    if (value != null) {
        writeInt(1)
        // Always passes 0 as flags to the nested writeToParcel, whatever flags the outer call
        // received.
        value.writeToParcel(this, 0)
    } else {
        writeInt(0)
    }
}

// Maps are written as a presence flag, the entry count and then the key/value pairs.
private fun Parcel.writeStringMap(map: Map<String, String>?) {
    // An empty map still writes flag 1 and count 0, so it reads back as an empty map, not as null.
    if (map != null) {
        writeInt(1)
        writeInt(map.size)
        for ((key, value) in map) {
            writeString(key)
            writeString(value)
        }
    } else {
        writeInt(0)
    }
}

@Suppress("UNCHECKED_CAST")
private fun Parcel.readStringMap(): Map<String, String>? {
    // A 0 flag means that writeStringMap was given null.
    if (readInt() == 0) {
        return null
    }
    var count = readInt()
    // LinkedHashMap keeps the entries in the order they were written; if a key repeats, only its
    // last value is kept.
    val map = LinkedHashMap<String?, String?>(count)
    while (count != 0) {
        map[readString()] = readString()
        count--
    }
    return map as Map<String, String>
}
