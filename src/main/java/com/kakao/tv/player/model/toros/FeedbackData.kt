/*
 * Carries four optional groups of string-to-string tracking properties, and moves them through
 * Moshi JSON (adapters requested by @JsonClass) and through Android Parcels. Each Parcelable
 * writes a 0 or 1 presence flag before every nullable field, and its CREATOR reads flags and
 * fields back by position in the same order, so writeToParcel and createFromParcel must always be
 * changed together. A map is written as its entry count followed by alternating key and value
 * strings. The outer FeedbackData hands each present group to that group's own writeToParcel and
 * CREATOR.
 */
package com.kakao.tv.player.model.toros

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as JsonName
import com.squareup.moshi.JsonClass

/**
 * Every constructor parameter defaults to null, so the JSON adapter can build an instance when
 * keys are missing from the input.
 */
@JsonClass(generateAdapter = true)
class FeedbackData(
    val pageView: PageView? = null,
    val event: Event? = null,
    val viewImp: ViewImp? = null,
    val usage : Usage? = null
) : Parcelable {

    /**
     * Writes four flag-plus-payload blocks in the fixed order pageView, event, viewImp, usage. For
     * example, with only event set the parcel holds 0, then 1 and event's bytes, then 0, then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (pageView == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested bytes follow the 1 flag directly, which is exactly where PageView.CREATOR
            // starts reading.
            pageView.writeToParcel(dest, flags)
        }

        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }

        if (viewImp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            viewImp.writeToParcel(dest, flags)
        }

        if (usage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            usage.writeToParcel(dest, flags)
        }
    }

    /**
     * Only ints and strings are written here and in every nested class, with no file descriptors,
     * so 0 is returned.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FeedbackData> {
            // Kotlin evaluates constructor arguments left to right, so the four flags are read in
            // the same order writeToParcel wrote them. A 0 flag yields null, and nothing further
            // is read for that slot.
            override fun createFromParcel(source: Parcel) = FeedbackData(
                if (source.readInt() == 0) null else PageView.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Event.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ViewImp.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else Usage.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<FeedbackData>(size)
        }
    }

    @JsonClass(generateAdapter = true)
    data class PageView(@JsonName(name = "custom_props") val customProps: Map<String, String>? = null) : Parcelable {
        /**
         * Layout is a 0 flag for a null map; otherwise a 1 flag, the entry count, then key and
         * value per entry. An empty map writes 1 then 0, and it reads back as an empty map rather
         * than null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customProps == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(customProps.size)
                customProps.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PageView> = object : Parcelable.Creator<PageView> {
                override fun createFromParcel(source: Parcel): PageView {
                    // Must consume exactly the ints and strings that writeToParcel produced, or
                    // every later read in the parcel shifts.
                    val customProps = if (source.readInt() == 0) {
                        null
                    } else {
                        val propSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until propSize) {
                            // In an indexed assignment Kotlin evaluates the index before the
                            // assigned value, so the first readString is the key, matching the
                            // key-then-value write order. The !! asserts the non-null strings that
                            // the map type guarantees on the writing side.
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    return PageView(customProps)
                }

                override fun newArray(size: Int): Array<PageView?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Event(@JsonName(name = "custom_props") val customProps: Map<String, String>? = null) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customProps == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(customProps.size)
                customProps.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Event> = object : Parcelable.Creator<Event> {
                override fun createFromParcel(source: Parcel): Event {
                    // Mirrors Event.writeToParcel: a flag, then, if it is 1, a count and that many
                    // key and value pairs.
                    val customProps = if (source.readInt() == 0) {
                        null
                    } else {
                        val propSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until propSize){
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    return Event(customProps)
                }

                override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class ViewImp(
        @JsonName(name = "custom_props") val customProps: MutableMap<String, String>? = null,
        @JsonName(name = "viewimp_contents") val viewImpContents: Map<String, String>? = null
    ) : Parcelable {
        /**
         * Writes two independent flag-plus-map blocks, customProps first and then viewImpContents.
         * Either can be null without affecting the other.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customProps == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(customProps.size)
                customProps.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }

            if (viewImpContents == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(viewImpContents.size)
                viewImpContents.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewImp> = object : Parcelable.Creator<ViewImp> {
                override fun createFromParcel(source: Parcel): ViewImp {
                    // Reads customProps first, because writeToParcel wrote it first. Swapping the
                    // two blocks would hand each map the other's data, or misread counts.
                    val customProps: MutableMap<String, String>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val propSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until propSize) {
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    // The second block is read only after the first block has been fully consumed,
                    // including all its pairs.
                    val viewImpContents: MutableMap<String, String>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val viewImpContentSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until viewImpContentSize) {
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    return ViewImp(
                        customProps,
                        viewImpContents
                    )
                }

                override fun newArray(size: Int): Array<ViewImp?> = arrayOfNulls(size)
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class Usage(
        @JsonName(name = "custom_props") val customProps: MutableMap<String, String>? = null,
        @JsonName(name = "request_params") val requestParams: MutableMap<String, String>? = null
    ) : Parcelable {
        /**
         * Same two-block layout as ViewImp, here with customProps first and then requestParams.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (customProps == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(customProps.size)
                customProps.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }

            if (requestParams == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(requestParams.size)
                requestParams.forEach {
                    dest.writeString(it.key)
                    dest.writeString(it.value)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Usage> = object : Parcelable.Creator<Usage> {
                override fun createFromParcel(source: Parcel): Usage {
                    // Read order must match the write order above: customProps, then
                    // requestParams.
                    val customProps: MutableMap<String, String>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val propSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until propSize) {
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    // A 0 flag here gives a null requestParams even when customProps was present.
                    val requestParams: MutableMap<String, String>? = if (source.readInt() == 0) {
                        null
                    } else {
                        val propSize = source.readInt()
                        val map = mutableMapOf<String, String>()
                        for (i in 0 until propSize) {
                            map[source.readString()!!] = source.readString()!!
                        }
                        map
                    }

                    return Usage(
                        customProps,
                        requestParams
                    )
                }

                override fun newArray(size: Int): Array<Usage?> = arrayOfNulls(size)
            }
        }
    }
}
