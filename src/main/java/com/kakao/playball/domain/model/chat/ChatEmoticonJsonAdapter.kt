/*
 * Converts JSON objects with the snake_case keys item_id, item_sub_type, item_version and
 * resource_id to and from ChatEmoticon, whose properties use camelCase names. All four values are
 * strings and share one nullable string adapter. fromJson records present keys in a bitmask and
 * calls the plain constructor only when all four were seen. Otherwise it uses a cached reflective
 * constructor that applies the class defaults. toJson writes the same snake_case keys, so its
 * output can be read back by fromJson.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** [JsonAdapter] for [ChatEmoticon]. */
public class ChatEmoticonJsonAdapter(moshi: Moshi) : JsonAdapter<ChatEmoticon>() {
  /**
   * selectName returns 0 to 3 in this order and -1 for any other key. A key spelled in camelCase,
   * such as itemId, is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "item_sub_type",
      "item_version", "resource_id")

  /**
   * One instance serves all four fields, since each one is a nullable String.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "itemId")

  @Volatile
  private var constructorRef: Constructor<ChatEmoticon>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ChatEmoticon").append(')') }

  override fun fromJson(reader: JsonReader): ChatEmoticon {
    var itemId: String? = null
    var itemSubType: String? = null
    var itemVersion: String? = null
    var resourceId: String? = null
    // Bits 0x1, 0x2, 0x4 and 0x8 map to the four keys in options order. If a key appears twice,
    // the later value wins and its bit is already clear.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          itemId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          itemSubType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        2 -> {
          itemVersion = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4 as Int).inv()
        }
        3 -> {
          resourceId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x8 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys present the mask is 0xfffffff0. If item_version is missing, bit 0x4 stays
    // set and the mask is 0xfffffff4, so that field gets its default.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatEmoticon(
          itemId = itemId,
          itemSubType = itemSubType,
          itemVersion = itemVersion,
          resourceId = resourceId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatEmoticon> = this.constructorRef ?:
          ChatEmoticon::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // After the four field values come the mask and then null for the marker parameter. That
      // parameter exists only to tell this constructor apart from other ones with a similar
      // signature.
      localConstructor.newInstance(
          itemId,
          itemSubType,
          itemVersion,
          resourceId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatEmoticon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value_.itemId)
    writer.name("item_sub_type")
    nullableStringAdapter.toJson(writer, value_.itemSubType)
    writer.name("item_version")
    nullableStringAdapter.toJson(writer, value_.itemVersion)
    writer.name("resource_id")
    nullableStringAdapter.toJson(writer, value_.resourceId)
    writer.endObject()
  }
}
