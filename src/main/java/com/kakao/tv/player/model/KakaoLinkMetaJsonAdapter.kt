/*
 * Converts KakaoLinkMeta to and from a JSON object with a required templateId string and a
 * required templateArgs object of string values. The constructor fetches both delegate adapters
 * from Moshi once. fromJson reads keys in any order, stores recognised values in locals and skips
 * unknown keys together with their values. It builds the object only after the object ends. toJson
 * always writes both keys, templateId first.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class KakaoLinkMetaJsonAdapter(moshi: Moshi) : JsonAdapter<KakaoLinkMeta>() {

  /**
   * Index 0 is templateId and index 1 is templateArgs, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("templateId", "templateArgs")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "templateId")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java),
      emptySet(), "templateArgs")

  override fun toString(): String = "GeneratedJsonAdapter(KakaoLinkMeta)"

  override fun fromJson(reader: JsonReader): KakaoLinkMeta? {
    reader.beginObject()
    var templateId: String? = null
    var templateArgs: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("templateId",
              "templateId", reader)
        }
        1 -> {
          // An explicit JSON null for templateArgs is rejected here with the key name in the
          // error, before any later key is read.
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
    // A missing key throws a missing-property error instead of producing an object with a null
    // field; a duplicated key is accepted and the last value wins, since each branch just
    // overwrites its local.
    return KakaoLinkMeta(templateId = templateId ?: throw JsonUtil.missingProperty("templateId", "templateId",
        reader), templateArgs = templateArgs ?: throw JsonUtil.missingProperty("templateArgs", "templateArgs",
        reader))
  }

  override fun toJson(writer: JsonWriter, value_: KakaoLinkMeta?) {
    // Writing a null value throws, and nullSafe() is the way to allow it.
    val value = Objects.requireNonNull<KakaoLinkMeta>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("templateId")
    stringAdapter.toJson(writer, value.templateId)
    writer.name("templateArgs")
    mapOfStringStringAdapter.toJson(writer, value.templateArgs)
    writer.endObject()
  }
}
