/*
 * Converts SetupData to and from a JSON object with five keys, and the three color strings share
 * one nullable string adapter. fromJson reads the keys in any order into locals. It then copies
 * into a freshly built SetupData only the keys that appeared, so absent keys keep the object's
 * initial values. toJson writes all five names in a fixed order and hands each property to its
 * delegate adapter.
 */
package com.kakao.playball.domain.model.chat.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetupDataJsonAdapter(moshi: Moshi) : JsonAdapter<SetupData>() {
    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering these names also means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor",
            "emoticonUrl", "exposureSecond", "fontColor", "lineColor")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "backgroundColor")

    private val nullableEmoticonUrlAdapter: JsonAdapter<EmoticonUrl?> = moshi.adapter(EmoticonUrl::class.java,
            emptySet<Annotation>(), "emoticonUrl")

    /**
     * This adapter is non-null, so a JSON null for exposureSecond makes fromJson throw instead of
     * storing null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet<Annotation>(), "exposureSecond")

    override fun toString(): String = "GeneratedJsonAdapter(SetupData)"

    override fun fromJson(reader: JsonReader): SetupData {
        var backgroundColor: String? = null
        var emoticonUrl: EmoticonUrl? = null
        var exposureSecond: Int? = null
        var fontColor: String? = null
        var lineColor: String? = null
        // The _set flags tell an explicit JSON null apart from an absent key. {"fontColor":null}
        // sets fontColor to null, while {} leaves SetupData's initial value in place.
        var backgroundColor_set = false
        var emoticonUrl_set = false
        var fontColor_set = false
        var lineColor_set = false
        reader.beginObject()
        // A key that appears twice is read twice, and the later value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    backgroundColor = nullableStringAdapter.fromJson(reader)
                    backgroundColor_set = true
                }
                1 -> {
                    emoticonUrl = nullableEmoticonUrlAdapter.fromJson(reader)
                    emoticonUrl_set = true
                }
                2 -> {
                    // exposureSecond needs no flag, because a non-null Int already shows that the
                    // key was read.
                    exposureSecond = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureSecond",
                            "exposureSecond", reader)
                }
                3 -> {
                    fontColor = nullableStringAdapter.fromJson(reader)
                    fontColor_set = true
                }
                4 -> {
                    lineColor = nullableStringAdapter.fromJson(reader)
                    lineColor_set = true
                }
                -1 -> {
                    // An unknown key is consumed together with its value, so the loop stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Properties absent from the JSON keep the values SetupData() starts with.
        return SetupData().apply {
            this.backgroundColor = if (backgroundColor_set) backgroundColor else this.backgroundColor
            this.emoticonUrl = if (emoticonUrl_set) emoticonUrl else this.emoticonUrl
            this.exposureSecond = exposureSecond ?: this.exposureSecond
            this.fontColor = if (fontColor_set) fontColor else this.fontColor
            this.lineColor = if (lineColor_set) lineColor else this.lineColor
        }
    }

    override fun toJson(writer: JsonWriter, value: SetupData?) {
        // A null value is refused here; callers that need null output wrap this adapter with
        // nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("emoticonUrl")
        nullableEmoticonUrlAdapter.toJson(writer, value.emoticonUrl)
        writer.name("exposureSecond")
        intAdapter.toJson(writer, value.exposureSecond)
        writer.name("fontColor")
        nullableStringAdapter.toJson(writer, value.fontColor)
        writer.name("lineColor")
        nullableStringAdapter.toJson(writer, value.lineColor)
        writer.endObject()
    }
}
