/*
 * Converts the nested notice item between JSON and `NoticeSlot.Item`, requiring `title` and
 * allowing `description` to be null or missing. No default values are declared, so no mask or
 * reflective constructor is needed.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NoticeSlot_ItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NoticeSlot.Item>() {
  /**
   * `selectName` returns 0 for `title` and 1 for `description`, matching the `when` branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  override fun toString(): String = "GeneratedJsonAdapter(NoticeSlot.Item)"

  override fun fromJson(reader: JsonReader): NoticeSlot.Item {
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for `title` fails immediately; only `description` uses the nullable adapter.
        0 -> title = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("title", "title", reader)
        // Both an explicit null and an absent key leave `description` null.
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // `missingProperty` is raised here when the object closed without a `title` key.
    return NoticeSlot.Item(
        title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
        description = description)
  }

  override fun toJson(writer: JsonWriter, value_: NoticeSlot.Item?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    // The key is written even for a null `description`, giving `"description": null`.
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
