/*
 * Converts VideoDetail.Message to and from a JSON object whose keys, comment.placeholder and
 * alarm.notice, differ from the Kotlin property names. fromJson maps those keys by index to
 * commentPlaceHolder and alarmNotice, ignoring other keys. toJson writes the same dotted keys
 * back, so output read by fromJson restores the same values.
 */
package com.kakao.playball.domain.model.schiele

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDetail_MessageJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetail.Message>() {
    /**
     * Each dotted key is matched as one literal name, not as a nested path.
     * {"comment":{"placeholder":"x"}} therefore does not fill commentPlaceHolder; the comment key
     * is skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment.placeholder",
            "alarm.notice")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "commentPlaceHolder")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoDetail.Message").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetail.Message {
        var commentPlaceHolder: String? = null
        var alarmNotice: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> commentPlaceHolder = nullableStringAdapter.fromJson(reader)
                1 -> alarmNotice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoDetail.Message(commentPlaceHolder, alarmNotice)
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetail.Message?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names written here must stay identical to the options strings, or a written Message
        // would no longer read back into the same fields.
        writer.name("comment.placeholder")
        nullableStringAdapter.toJson(writer, value_.commentPlaceHolder)
        writer.name("alarm.notice")
        nullableStringAdapter.toJson(writer, value_.alarmNotice)
        writer.endObject()
    }
}
