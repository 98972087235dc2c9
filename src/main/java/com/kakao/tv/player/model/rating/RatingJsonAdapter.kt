/*
 * Reads and writes Rating as a JSON object keyed companyName, serialNumber, ageLimit and values.
 * Rating has no defaults, so no bit mask or reflection is used: each field is collected as it
 * appears, and the constructor runs once the object ends. The two strings may be absent or null.
 * ageLimit and values must both be present and non-null, or fromJson throws.
 */
package com.kakao.tv.player.model.rating

import com.kakao.tv.player.model.enums.AgeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RatingJsonAdapter(moshi: Moshi) : JsonAdapter<Rating>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companyName", "serialNumber",
      "ageLimit", "values")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "companyName")

  private val ageTypeAdapter: JsonAdapter<AgeType> = moshi.adapter(AgeType::class.java, emptySet(),
      "ageLimit")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "values")

  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Rating").append(')') }

  override fun fromJson(reader: JsonReader): Rating {
    var companyName: String? = null
    var serialNumber: String? = null
    var ageLimit: AgeType? = null
    var values: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> companyName = nullableStringAdapter.fromJson(reader)
        1 -> serialNumber = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for this key throws at once via unexpectedNull, which names the
        // property and the reader's position.
        2 -> ageLimit = ageTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageLimit",
            "ageLimit", reader)
        3 -> values = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values",
            "values", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is caught here instead, by missingProperty; for an object holding
    // only ageLimit, values is still null and this throws.
    return Rating(
        companyName = companyName,
        serialNumber = serialNumber,
        ageLimit = ageLimit ?: throw Util.missingProperty("ageLimit", "ageLimit", reader),
        values = values ?: throw Util.missingProperty("values", "values", reader)
    )
  }

  /**
   * Writes all four keys in a fixed order; ageLimit and values go through adapters that expect
   * non-null values.
   */
  override fun toJson(writer: JsonWriter, value_: Rating?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyName")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("serialNumber")
    nullableStringAdapter.toJson(writer, value_.serialNumber)
    writer.name("ageLimit")
    ageTypeAdapter.toJson(writer, value_.ageLimit)
    writer.name("values")
    listOfStringAdapter.toJson(writer, value_.values)
    writer.endObject()
  }
}
