/*
 * Reads and writes ChatPreviewData as a JSON object with the keys "type", "nickname", "message",
 * "hasEmoticon" and "number". "type" is required, and its absence or a JSON null for it ends
 * parsing with an exception. The other four keys each clear one bit of mask0 when present. When
 * all four appear, the plain constructor is used. Otherwise the reflected defaults constructor,
 * cached in constructorRef, receives the mask so that absent keys take declared defaults. toJson
 * writes all five keys in a fixed order.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ChatPreviewDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatPreviewData>() {
  /**
   * The order gives selectName its indexes: type 0, nickname 1, message 2, hasEmoticon 3, number
   * 4; unknown keys give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "nickname",
      "message", "hasEmoticon", "number")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "nickname")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasEmoticon")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "number")

  @Volatile
  private var constructorRef: Constructor<ChatPreviewData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChatPreviewData)"

  override fun fromJson(reader: JsonReader): ChatPreviewData {
    // false and 0 are only placeholders; if the key is absent its bit stays set and the defaults
    // constructor ignores these values in favour of the declared defaults.
    var hasEmoticon = false
    var number = 0
    var type: String? = null
    var nickname: String? = null
    var message: String? = null
    // Each bit still set marks an optional property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, and a missing key throws later through missingProperty; "type"
        // has no mask bit, so bit 0 is never cleared.
        0 -> type = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("type", "type",
            reader)
        1 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // A JSON null for this non-null Boolean throws rather than falling back to the default;
          // the same holds for "number" below.
          hasEmoticon = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
              "hasEmoticon", "hasEmoticon", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          number = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("number", "number",
              reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -31 is -1 with bits 1 to 4 cleared (2+4+8+16 = 30), so every optional key was present.
    if (mask0 == -31) {
      return ChatPreviewData(
          type = type ?: throw JsonUtil.missingProperty("type", "type", reader),
          nickname = nickname,
          message = message,
          hasEmoticon = hasEmoticon,
          number = number
      )
    }
    // Some properties are missing: let the synthetic defaults constructor fill them in.
    val localConstructor: Constructor<ChatPreviewData> = this.constructorRef
        ?: ChatPreviewData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, JSON holding only "type" and "number" gives mask0 = -1 and not 16 = -17,
    // leaving bits 1 to 3 set so nickname, message and hasEmoticon take their defaults.
    return localConstructor.newInstance(
        type ?: throw JsonUtil.missingProperty("type", "type", reader),
        nickname,
        message,
        hasEmoticon,
        number,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatPreviewData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("hasEmoticon")
    booleanAdapter.toJson(writer, value_.hasEmoticon)
    writer.name("number")
    intAdapter.toJson(writer, value_.number)
    writer.endObject()
  }
}
