/*
 * Reads and writes SeasonItemList with Moshi. fromJson records in a bit mask which of the four
 * keys appeared and rejects explicit nulls. It builds the object through the primary constructor
 * only when all four keys were present. Otherwise it calls the cached synthetic default-argument
 * constructor, so missing keys take the data class defaults. toJson writes all four keys in a
 * fixed order.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class SeasonItemListJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonItemList>() {

    /**
     * Cached after the first reflective lookup; volatile so other threads reuse it.
     */
    @Volatile
    private var constructorRef: Constructor<SeasonItemList>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("title", "seasonNumber",
            "channelId", "programId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "seasonNumber")

    /**
     * Shared by channelId and programId, since both are Long.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "channelId")

    override fun toString(): String = "GeneratedJsonAdapter(SeasonItemList)"
    
    override fun fromJson(reader: JsonReader): SeasonItemList {
        var title: String? = null
        // These placeholder zeros never reach the object when a key is absent: the key's mask bit
        // stays set and the constructor substitutes its own default.
        var seasonNumber: Int? = 0
        var channelId: Long? = 0
        var programId: Long? = 0
        // Bit n matches options index n and is cleared when that key is read; a repeated key
        // overwrites the value and clears the same bit again.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // An explicit null is rejected rather than replaced by the default, because
                    // the property type is non-null.
                    if (title == null) {
                        throw JsonUtil.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    seasonNumber = intAdapter.fromJson(reader)
                    if (seasonNumber == null) {
                        throw JsonUtil.unexpectedNull("seasonNumber", "seasonNumber", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    channelId = longAdapter.fromJson(reader)
                    if (channelId == null) {
                        throw JsonUtil.unexpectedNull("channelId", "channelId", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    programId = longAdapter.fromJson(reader)
                    if (programId == null) {
                        throw JsonUtil.unexpectedNull("programId", "programId", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF0 is reached only after bits 0 to 3 are all cleared.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            SeasonItemList(
                    title = title!!,
                    seasonNumber = seasonNumber!!, 
                    channelId = channelId!!, 
                    programId = programId!!
            )
        } else {
            // Example: {"title":"A","seasonNumber":2} leaves mask 0xFFFFFFFC, so bits 2 and 3 make
            // channelId and programId -1 rather than the 0 held in the locals.
            @Suppress("RestrictedApi")
            val localConstructor: Constructor<SeasonItemList> = this.constructorRef
                    ?: SeasonItemList::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                            Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    title,
                    seasonNumber,
                    channelId,
                    programId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SeasonItemList?) {
        // A null input throws before anything is written.
        val value_ = Objects.requireNonNull<SeasonItemList>(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("seasonNumber")
        intAdapter.toJson(writer, value_.seasonNumber)
        writer.name("channelId")
        longAdapter.toJson(writer, value_.channelId)
        writer.name("programId")
        longAdapter.toJson(writer, value_.programId)
        writer.endObject()
    }
}
