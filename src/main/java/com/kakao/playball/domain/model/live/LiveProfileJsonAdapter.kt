/*
 * Converts LiveProfile to and from JSON with the fields width, height, bps and profile. fromJson
 * tracks in a bit mask which of the four keys appeared. When all did, it calls the plain
 * constructor. Otherwise it uses the Kotlin defaults constructor, found by reflection and cached.
 * toJson always writes all four names.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [LiveProfile]
 */
class LiveProfileJsonAdapter(moshi: Moshi) : JsonAdapter<LiveProfile>() {
    /**
     * Cached after the first lookup; volatile so a reference stored by one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<LiveProfile>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "bps", "profile")

    /**
     * One Long adapter serves width, height and bps; the name passed here is only width.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(), "width")

    private val nullableVideoProfileAdapter: JsonAdapter<VideoProfile?> = moshi.adapter(
        VideoProfile::class.java, emptySet(), "profile")

    override fun toString(): String = "GeneratedJsonAdapter(LiveProfile)"

    override fun fromJson(reader: JsonReader): LiveProfile {
        reader.beginObject()
        // Bits of constructor parameters that were not read stay set, so their defaults are used
        var mask = -1
        // Zero is a placeholder: when a key is missing its mask bit stays set and the constructor
        // default replaces it.
        var width = 0L
        var height = 0L
        var bps = 0L
        var profile: VideoProfile? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws; only an absent key falls back to the default.
                    width = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("width", "width", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    height = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("height", "height", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    bps = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("bps", "bps", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    // profile may be null yet still clears its bit, so an explicit null is passed
                    // on rather than replaced by the default.
                    profile = nullableVideoProfileAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. Example: {"width":1280,"height":720} leaves -1
        // and not 1 and not 2, which is -4, so the reflective path runs and bps and profile take
        // their defaults.
        if (mask == -16) {
            return LiveProfile(width, height, bps, profile)
        }
        // The types follow the Kotlin synthetic constructor shape: the four fields, an Int mask,
        // then the marker; the trailing null passed below fills the marker.
        val localConstructor: Constructor<LiveProfile> = this.constructorRef
                ?: LiveProfile::class.java.getDeclaredConstructor(
                        Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                        VideoProfile::class.java, Int::class.javaPrimitiveType,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(width, height, bps, profile, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: LiveProfile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options list.
        writer.beginObject()
        writer.name("width")
        longAdapter.toJson(writer, value.width)
        writer.name("height")
        longAdapter.toJson(writer, value.height)
        writer.name("bps")
        longAdapter.toJson(writer, value.bps)
        writer.name("profile")
        nullableVideoProfileAdapter.toJson(writer, value.profile)
        writer.endObject()
    }
}
