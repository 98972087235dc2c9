/*
 * Reads and writes AlexError as a JSON object with the keys code, errorCode, userId and
 * redirectUrl. fromJson walks the object once. It matches each name against a prebuilt options
 * table and stores the value in a local. The AlexError is built only after the object closes, so
 * missing required keys are found at the end. The two required fields reject both an explicit JSON
 * null and absence, while the two nullable fields accept either.
 */
package com.kakao.tv.comment.exception

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlexErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AlexError>() {
  /**
   * Order matters: selectName returns the index of the matched name, so cases 0 to 3 in fromJson
   * map to these keys in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "errorCode", "userId",
      "redirectUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet<Annotation>(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet<Annotation>(), "errorCode")

  /**
   * Boxed Long adapter, so a JSON null for userId yields null instead of failing.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet<Annotation>(), "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "redirectUrl")

  override fun fromJson(reader: JsonReader): AlexError {
    var code: Int? = null
    var errorCode: String? = null
    var userId: Long? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for code fails here; a repeated key simply overwrites the earlier
          // value.
          code = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "code", reader)
        }
        1 -> {
          errorCode = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("errorCode", "errorCode", reader)
        }
        2 -> {
          userId = longAdapter.fromJson(reader)
        }
        3 -> {
          redirectUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys give -1; both the name and its value are skipped so the reader stays
          // aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only code and errorCode are checked for absence; e.g. {"code":1} throws missingProperty for
    // errorCode, while a missing userId stays null.
    return AlexError(
        code = code ?: throw JsonUtil.missingProperty("code", "code", reader),
        errorCode = errorCode  ?: throw JsonUtil.missingProperty("errorCode", "errorCode", reader),
        userId = userId,
        redirectUrl = redirectUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: AlexError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("errorCode")
    stringAdapter.toJson(writer, value.errorCode)
    writer.name("userId")
    longAdapter.toJson(writer, value.userId)
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value.redirectUrl)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AlexError)"

}
