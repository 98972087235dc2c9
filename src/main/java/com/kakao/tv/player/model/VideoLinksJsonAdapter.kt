/*
 * Reads and writes VideoLinks as a JSON object whose three keys are all optional strings, using
 * one nullable string adapter for all of them. fromJson keeps the last value seen for each key,
 * skips unknown keys along with their values, and leaves absent or null keys as null, so an empty
 * object gives VideoLinks(null, null, null). toJson always writes all three keys in the order
 * self, prev, next.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoLinksJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLinks>() {
  /**
   * selectName returns indices 0 to 2 in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("self", "prev", "next")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "self")

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("VideoLinks").append(')') }

  override fun fromJson(reader: JsonReader): VideoLinks {
    var self: String? = null
    var prev: String? = null
    var next: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> self = nullableStringAdapter.fromJson(reader)
        1 -> prev = nullableStringAdapter.fromJson(reader)
        2 -> next = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VideoLinks(
        self = self,
        prev = prev,
        next = next
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoLinks?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("self")
    nullableStringAdapter.toJson(writer, value_.self)
    writer.name("prev")
    nullableStringAdapter.toJson(writer, value_.prev)
    writer.name("next")
    nullableStringAdapter.toJson(writer, value_.next)
    writer.endObject()
  }
}
