/*
 * Reads and writes an ExtraData of four values (rankStatus, canDonation, rank and userId) through
 * Moshi. fromJson starts from ExtraData() and overwrites a property only when its name is present
 * and the read is non-null. toJson writes all four names, each through the same adapter used to
 * read it.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** [JsonAdapter] for [ExtraData]: a missing key keeps the property's default. */
public class ExtraDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rankStatus", "canDonation", "rank", "userId")

  /**
   * Shared by rankStatus and userId, so both are read and written the same way.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rankStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canDonation")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

  override fun toString(): String = "GeneratedJsonAdapter(ExtraData)"

  override fun fromJson(reader: JsonReader): ExtraData {
    val value = ExtraData()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // When the adapter returns null, the elvis keeps the current value. That value is the
        // default from ExtraData() unless the same name came earlier in the object.
        0 -> value.rankStatus = stringAdapter.fromJson(reader) ?: value.rankStatus
        1 -> value.canDonation = booleanAdapter.fromJson(reader) ?: value.canDonation
        2 -> value.rank = intAdapter.fromJson(reader) ?: value.rank
        3 -> value.userId = stringAdapter.fromJson(reader) ?: value.userId
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return value
  }

  override fun toJson(writer: JsonWriter, value_: ExtraData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rankStatus")
    stringAdapter.toJson(writer, value_.rankStatus)
    writer.name("canDonation")
    booleanAdapter.toJson(writer, value_.canDonation)
    writer.name("rank")
    intAdapter.toJson(writer, value_.rank)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
