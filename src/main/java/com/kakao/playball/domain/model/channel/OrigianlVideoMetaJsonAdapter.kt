/*
 * Converts OrigianlVideoMeta to and from a JSON object with ten named properties, using Moshi
 * adapters for the primitive and string field types. Reading walks the object once and matches
 * each name against a prebuilt options table. It stores each value in a local and clears that
 * property's bit in a presence mask. When every property was seen, the primary constructor is
 * called directly; otherwise the cached synthetic Kotlin default-argument constructor receives the
 * mask, so the class fills in defaults for absent properties. Writing emits all ten properties in
 * a fixed order.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

class OrigianlVideoMetaJsonAdapter(moshi: Moshi) : JsonAdapter<OrigianlVideoMeta>() {
    /**
     * The index order here is the contract with the when branches in fromJson: selectName returns
     * the position of a matched name, so reordering this list without renumbering the branches
     * would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programId", "title",
            "verticalImageUrl", "horizontalImageUrl", "profileImageUrl", "ratingAge", "onAir",
            "label", "programUrl", "clipCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            setOf(), "programId")

    /**
     * One stringAdapter serves all five non-null string properties, even though it was requested
     * under the name title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            setOf(), "ratingAge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            setOf(), "onAir")

    /**
     * label is the only property allowed to be JSON null; every other read goes through a non-null
     * adapter and turns a null into an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            setOf(), "label")

    @Volatile
    private var constructorRef: Constructor<OrigianlVideoMeta>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrigianlVideoMeta)"

    override fun fromJson(reader: JsonReader): OrigianlVideoMeta {
        // Primitive-backed locals start at their zero values so they can be handed to the
        // synthetic constructor even when the property never appeared.
        var programId: Long? = 0L
        var title: String? = null
        var verticalImageUrl: String? = null
        var horizontalImageUrl: String? = null
        var profileImageUrl: String? = null
        var ratingAge: Int? = 0
        var onAir: Boolean? = false
        var label: String? = null
        var programUrl: String? = null
        var clipCount: Int? = 0
        // All 32 bits start set, and bit n is cleared when the property at option index n is read,
        // so a bit still set marks a property the JSON lacked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                // A JSON null for a non-null property throws on the elvis branch here rather than
                // falling back to the class default.
                programId = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("programId", "programId", reader)
                mask0 = mask0 and 0xfffffffe.toInt()
            }
            1 -> {
                title = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("title", "title", reader)
                mask0 = mask0 and 0xfffffffd.toInt()
            }
            2 -> {
                verticalImageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("verticalImageUrl",
                        "verticalImageUrl", reader)
                mask0 = mask0 and 0xfffffffb.toInt()
            }
            3 -> {
                horizontalImageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("horizontalImageUrl",
                        "horizontalImageUrl", reader)
                mask0 = mask0 and 0xfffffff7.toInt()
            }
            4 -> {
                profileImageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("profileImageUrl",
                        "profileImageUrl", reader)
                mask0 = mask0 and 0xffffffef.toInt()
            }
            5 -> {
                ratingAge = intAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("ratingAge", "ratingAge", reader)
                mask0 = mask0 and 0xffffffdf.toInt()
            }
            6 -> {
                onAir = booleanAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("onAir", "onAir", reader)
                mask0 = mask0 and 0xffffffbf.toInt()
            }
            7 -> {
                label = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and 0xffffff7f.toInt()
            }
            8 -> {
                programUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("programUrl", "programUrl",
                        reader)
                mask0 = mask0 and 0xfffffeff.toInt()
            }
            9 -> {
                clipCount = intAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("clipCount", "clipCount", reader)
                mask0 = mask0 and 0xfffffdff.toInt()
            }
            -1 -> {
                // Unknown names make selectName return -1; skipping both the name and its value
                // keeps the reader positioned at the next property.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // -1024 is all bits set except the low ten, meaning every property was present, so the
        // non-null assertions below cannot fail. Example: with only programId and title read,
        // mask0 is -4, this test fails and the else branch runs.
        if (mask0 == -1024) {
            return OrigianlVideoMeta(
                    programId ?: 0L,
                    title!!,
                    verticalImageUrl!!,
                    horizontalImageUrl!!,
                    profileImageUrl!!,
                    ratingAge ?: 0,
                    onAir ?: false,
                    label,
                    programUrl!!,
                    clipCount ?: 0
                 )
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults
            val localConstructor: Constructor<OrigianlVideoMeta> = this.constructorRef ?:
                    OrigianlVideoMeta::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The extra Int is mask0, which tells the synthetic constructor which parameters to
            // replace with their declared defaults, and the final null fills the
            // default-constructor marker slot. Arguments for properties whose bit is set are
            // ignored.
            return localConstructor.newInstance(programId ?: 0L,
                    title,
                    verticalImageUrl, horizontalImageUrl, profileImageUrl, ratingAge ?: 0,
                    onAir ?: false, label, programUrl, clipCount ?: 0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OrigianlVideoMeta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written as literals in the same order as the options table, so a renamed JSON
        // key must be changed in both places.
        writer.beginObject()
        writer.name("programId")
        this.longAdapter.toJson(writer, value.programId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("verticalImageUrl")
        this.stringAdapter.toJson(writer, value.verticalImageUrl)
        writer.name("horizontalImageUrl")
        this.stringAdapter.toJson(writer, value.horizontalImageUrl)
        writer.name("profileImageUrl")
        this.stringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("ratingAge")
        this.intAdapter.toJson(writer, value.ratingAge)
        writer.name("onAir")
        this.booleanAdapter.toJson(writer, value.onAir)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.name("programUrl")
        this.stringAdapter.toJson(writer, value.programUrl)
        writer.name("clipCount")
        this.intAdapter.toJson(writer, value.clipCount)
        writer.endObject()
    }
}
