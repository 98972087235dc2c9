/*
 * Converts KTVKakaoLinkData to and from a JSON object with the keys appKey, templateId and
 * templateArgs, the last being an object of string values. Moshi supplies the string and map
 * delegate adapters at construction. fromJson matches each key against the prebuilt options table
 * and collects values in locals, building the object only after the closing brace. All three keys
 * are required and may not be null, while unknown keys are skipped. toJson writes the same three
 * keys in a fixed order.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class KTVKakaoLinkDataJsonAdapter(moshi: Moshi) : JsonAdapter<KTVKakaoLinkData>() {

  /**
   * The order of names fixes the index selectName returns (appKey 0, templateId 1, templateArgs
   * 2), so reordering this list without changing the when branches would store values in the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey",
      "templateId", "templateArgs")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "appKey")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "templateArgs")

  override fun toString(): String = "GeneratedJsonAdapter(KTVKakaoLinkData)"

  override fun fromJson(reader: JsonReader): KTVKakaoLinkData? {
    reader.beginObject()
    var appKey: String? = null
    var templateId: String? = null
    var templateArgs: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appKey = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("appKey",
              "appKey", reader)
        }
        1 -> {
          templateId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "templateId", "templateId", reader)
        }
        2 -> {
          templateArgs = mapOfStringStringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "templateArgs", "templateArgs", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws here; for example
    // {"appKey":"a","templateId":"t"} fails on templateArgs, whereas an explicit null was already
    // rejected inside the loop.
    return KTVKakaoLinkData(appKey = appKey ?: throw JsonUtil.missingProperty("appKey", "appKey",
        reader), templateId = templateId ?: throw JsonUtil.missingProperty("templateId", "templateId",
        reader), templateArgs = templateArgs ?: throw JsonUtil.missingProperty("templateArgs",
        "templateArgs", reader))
  }

  override fun toJson(writer: JsonWriter, value_: KTVKakaoLinkData?) {
    // A null value is refused with an exception, so callers that need to write null must wrap this
    // adapter with nullSafe().
    val value = Objects.requireNonNull<KTVKakaoLinkData>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value.appKey)
    writer.name("templateId")
    stringAdapter.toJson(writer, value.templateId)
    writer.name("templateArgs")
    mapOfStringStringAdapter.toJson(writer, value.templateArgs)
    writer.endObject()
  }
}
