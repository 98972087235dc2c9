/*
 * Converts VideoDetail.LoginInfo to and from a JSON object with two nullable boolean flags,
 * isLogin and isTalkUser. Both flags share one boxed Boolean adapter. fromJson collects the flags
 * in any key order before constructing the object, and toJson writes them back in a fixed order.
 */
package com.kakao.playball.domain.model.schiele

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoDetail_LoginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VideoDetail.LoginInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isLogin", "isTalkUser")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isLogin")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("VideoDetail.LoginInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoDetail.LoginInfo {
        var isLogin: Boolean? = null
        var isTalkUser: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys are skipped with their full value. For example,
            // {"isLogin":true,"extra":{}} produces LoginInfo(true, null), because isTalkUser never
            // appears and stays null.
            when (reader.selectName(options)) {
                0 -> isLogin = nullableBooleanAdapter.fromJson(reader)
                1 -> isTalkUser = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoDetail.LoginInfo(isLogin, isTalkUser)
    }

    override fun toJson(writer: JsonWriter, value_: VideoDetail.LoginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isLogin")
        nullableBooleanAdapter.toJson(writer, value_.isLogin)
        writer.name("isTalkUser")
        nullableBooleanAdapter.toJson(writer, value_.isTalkUser)
        writer.endObject()
    }
}
