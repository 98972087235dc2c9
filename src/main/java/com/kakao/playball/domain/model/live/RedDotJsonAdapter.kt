/*
 * Converts between JSON objects and RedDot values with Moshi, reading videoItem through a nullable
 * VideoMeta adapter and both date-time properties through one nullable string adapter. fromJson
 * tracks which of the three keys appeared in a bit mask. It picks the plain constructor when all
 * of them did, or else the cached synthetic defaults constructor, which is looked up by reflection
 * on first need.
 */
package com.kakao.playball.domain.model.live

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedDotJsonAdapter(moshi: Moshi) : JsonAdapter<RedDot>() {
    @Volatile
    private var constructorRef: Constructor<RedDot>? = null
    /**
     * Index order gives both the selectName branch and the mask bit (videoItem bit 1,
     * startDateTime bit 2, endDateTime bit 4), matching the constructor's parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("videoItem", "startDateTime", "endDateTime")
    private val nullableVideoMetaAdapter: JsonAdapter<VideoMeta?> = moshi.adapter(VideoMeta::class.java, emptySet(), "videoItem")
    /**
     * Serves both startDateTime and endDateTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startDateTime")

    override fun fromJson(reader: JsonReader): RedDot {
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        var videoItem: VideoMeta? = null
        var startDateTime: String? = null
        var endDateTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoItem = nullableVideoMetaAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    startDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    endDateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with its low three bits cleared is -8, meaning every key was present, even if some
        // held null.
        if (mask == -8) {
            return RedDot(videoItem, startDateTime, endDateTime)
        }
        // Missing fields take the constructor's default values
        val localConstructor: Constructor<RedDot> = this.constructorRef
            ?: RedDot::class.java.getDeclaredConstructor(VideoMeta::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask's set bits select the defaulted parameters. A payload with only videoItem
        // yields -1 and not 1, which is -2, so both date-times take their defaults.
        return localConstructor.newInstance(videoItem, startDateTime, endDateTime, mask, null)
    }

    override fun toJson(writer: JsonWriter, dot: RedDot?) {
        if (dot == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoItem")
        nullableVideoMetaAdapter.toJson(writer, dot.videoItem)
        writer.name("startDateTime")
        nullableStringAdapter.toJson(writer, dot.startDateTime)
        writer.name("endDateTime")
        nullableStringAdapter.toJson(writer, dot.endDateTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RedDot)"
}
