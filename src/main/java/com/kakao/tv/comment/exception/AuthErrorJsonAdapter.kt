/*
 * Maps the JSON keys error and error_description to AuthError's code and description, both
 * required. fromJson collects values in locals while scanning the object. It throws if either
 * value is null or never seen. toJson always writes both keys in that order.
 */
package com.kakao.tv.comment.exception

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthErrorJsonAdapter(moshi: Moshi) : JsonAdapter<AuthError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error", "error_description")

  /**
   * One String adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet<Annotation>(), "code")

  override fun fromJson(reader: JsonReader): AuthError {
    var code: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Failures name both the Kotlin property and the JSON key, e.g. code and error.
          code = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("code", "error", reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("description", "error_description", reader)
        }
        -1 -> {
          // Unmatched names, such as any extra server field, are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking error_description, e.g. one with only error, throws missingProperty for
    // description.
    return AuthError(
        code = code ?: throw JsonUtil.missingProperty("code", "error", reader),
        description = description ?: throw JsonUtil.missingProperty("description", "error_description", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    stringAdapter.toJson(writer, value.code)
    writer.name("error_description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(AuthError)"
}
