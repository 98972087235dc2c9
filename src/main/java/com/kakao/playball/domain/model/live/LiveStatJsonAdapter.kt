/*
 * Converts between JSON objects and LiveStat values with Moshi, reading six optional string
 * properties through one shared nullable string adapter. While reading, fromJson clears one bit of
 * an int mask for each property it finds. When every property was present it calls the public
 * constructor. Otherwise it passes the mask to Kotlin's synthetic defaults constructor, which is
 * found by reflection once and cached in constructorRef. Writing emits all six keys in a fixed
 * order.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveStatJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStat>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; concurrent first
     * calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<LiveStat>? = null
    /**
     * Each name's index is both its branch number in fromJson and its bit in the mask (index n
     * uses bit 1 shl n), so this order must match the LiveStat constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ccuCount", "displayTitle", "reportCount", "playCount", "likeCount", "donatedTotalCookieCount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "ccuCount")

    override fun fromJson(reader: JsonReader): LiveStat {
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var ccuCount: String? = null
        var displayTitle: String? = null
        var reportCount: String? = null
        var playCount: String? = null
        var likeCount: String? = null
        var donatedTotalCookieCount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ccuCount = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the null is kept instead of
                    // the constructor default.
                    mask = mask and 1.inv()
                }
                1 -> {
                    displayTitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    reportCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    playCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    likeCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    donatedTotalCookieCount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all six bits cleared, -1 has its low six bits zeroed, which is -64, meaning every
        // key appeared even if some held null.
        if (mask == -64) {
            return LiveStat(ccuCount = ccuCount, displayTitle = displayTitle, reportCount = reportCount, playCount = playCount, likeCount = likeCount, donatedTotalCookieCount = donatedTotalCookieCount)
        }
        // Missing fields take the constructor's default values
        val localConstructor: Constructor<LiveStat> = this.constructorRef
            ?: LiveStat::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Set bits tell the constructor which parameters take their defaults. For example, if only
        // likeCount was absent, mask is -64 or 0x10, which is -48, and only likeCount is
        // defaulted. The trailing null fills the marker parameter.
        return localConstructor.newInstance(ccuCount, displayTitle, reportCount, playCount, likeCount, donatedTotalCookieCount, mask, null)
    }

    override fun toJson(writer: JsonWriter, stat: LiveStat?) {
        if (stat == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ccuCount")
        nullableStringAdapter.toJson(writer, stat.ccuCount)
        writer.name("displayTitle")
        nullableStringAdapter.toJson(writer, stat.displayTitle)
        writer.name("reportCount")
        nullableStringAdapter.toJson(writer, stat.reportCount)
        writer.name("playCount")
        nullableStringAdapter.toJson(writer, stat.playCount)
        writer.name("likeCount")
        nullableStringAdapter.toJson(writer, stat.likeCount)
        writer.name("donatedTotalCookieCount")
        nullableStringAdapter.toJson(writer, stat.donatedTotalCookieCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LiveStat)"
}
