/*
 * Holds a search result header (title, count text, position and a drawLine flag), built either
 * directly or through a chainable Builder and marshalled through a Parcel. The parcel layout is
 * two strings then two ints, with the Boolean stored as 1 or 0, so the Parcel constructor must
 * read in the same order.
 */
package com.kakao.playball.ui.search.model

import android.os.Parcel
import android.os.Parcelable

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

data class Header(
    var title: String,
    var count: String,
    var position: Int,
    var drawLine: Boolean) : Parcelable {

    private constructor(builder: Builder) : this(builder.title, builder.count, builder.position, builder.drawLine)

    /**
     * Mirrors the writeToParcel order, and only the int value 1 reads back as true, so any other
     * stored number decodes as false.
     */
    constructor(source: Parcel) : this(source.readString()!!, source.readString()!!, source.readInt(), source.readInt() == 1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(count)
        dest.writeInt(position)
        dest.writeInt(if (drawLine) 1 else 0)
    }

    /**
     * Each setter returns the same Builder so calls chain, and unset fields keep empty strings, 0
     * and false, so builder().title("A").build() yields count "" and position 0.
     */
    class Builder {

        var title: String = ""
        var count: String = ""
        var position: Int = 0
        var drawLine: Boolean = false

        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun count(count: String): Builder {
            this.count = count
            return this
        }

        fun position(position: Int): Builder {
            this.position = position
            return this
        }

        fun drawLine(drawLine: Boolean): Builder {
            this.drawLine = drawLine
            return this
        }

        fun build(): Header {
            return Header(this)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Header> = object : Parcelable.Creator<Header> {
            override fun createFromParcel(source: Parcel): Header {
                return Header(source)
            }

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun builder(): Builder {
            return Builder()
        }
    }
}
