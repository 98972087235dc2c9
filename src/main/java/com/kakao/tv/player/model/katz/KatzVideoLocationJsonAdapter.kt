/*
 * Reads and writes KatzVideoLocation JSON that has one optional key, "videoLocation". The nested
 * value is handed to Moshi's VideoLocation adapter.
 */
package com.kakao.tv.player.model.katz

import com.kakao.tv.player.model.VideoLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KatzVideoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<KatzVideoLocation>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "videoLocation"
        )

    private val nullableVideoLocationAdapter: JsonAdapter<VideoLocation?> =
        moshi.adapter(
            VideoLocation::class.java,
            emptySet(),
            "videoLocation"
        )

    @Volatile
    private var constructorRef: Constructor<KatzVideoLocation>? = null

    override fun fromJson(reader: JsonReader): KatzVideoLocation {
        var videoLocation: VideoLocation? = null
        reader.beginObject()
        // mask0 starts at -1, all bits set. Bit 0 stays set only if "videoLocation" never appears.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    videoLocation =
                        nullableVideoLocationAdapter.fromJson(reader)
                    // -2 is all bits set except bit 0, recording that the key was read, even when
                    // its value was JSON null.
                    mask0 = mask0 and -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The field was present, so the constructor can be called directly.
        if (mask0 == -2) {
            return KatzVideoLocation(
                videoLocation = videoLocation
            )
        }
        // Reached only when the key was absent and mask0 is still -1. The synthetic constructor
        // then applies the default for videoLocation, and its reference is cached after the first
        // lookup.
        val constructor = constructorRef ?: KatzVideoLocation::class.java.getDeclaredConstructor(
            VideoLocation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // The final null fills the DefaultConstructorMarker slot.
        val result = constructor.newInstance(videoLocation, mask0, null)
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        videoLocation: KatzVideoLocation?
    ) {
        // A null model throws instead of writing JSON null; wrap the adapter with nullSafe() to
        // allow it.
        if (videoLocation == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("videoLocation")
        nullableVideoLocationAdapter.toJson(writer, videoLocation.videoLocation)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(KatzVideoLocation)"
    }
}
