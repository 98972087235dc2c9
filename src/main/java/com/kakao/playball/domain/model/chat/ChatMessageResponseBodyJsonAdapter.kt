/*
 * Converts JSON objects with the keys type, time and data to and from the generic
 * ChatMessageResponseBody<T>. The adapter for data is built from the single type argument passed
 * in, so one instance handles exactly one concrete T. fromJson records present keys in a bitmask
 * and picks a direct constructor call or a cached reflective constructor. That constructor fills
 * in defaults for missing keys. toJson writes all three keys with the same adapters.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/** [JsonAdapter] for [ChatMessageResponseBody]. */
public class ChatMessageResponseBodyJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<ChatMessageResponseBody<T>>() {
  /**
   * This requires exactly one entry, the argument for T. For example, [String] gives a body whose
   * data decodes as a String, while an empty array fails here at construction.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "time", "data")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * The boxed Long type keeps the value nullable, so a missing or JSON null time stays null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "time")

  /**
   * Everything under data is decoded and encoded by this adapter, which is resolved from types[0].
   */
  private val nullableTNullableAnyAdapter: JsonAdapter<T?> =
      moshi.adapter(types[0], emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<ChatMessageResponseBody<T>>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ChatMessageResponseBody").append(')') }

  override fun fromJson(reader: JsonReader): ChatMessageResponseBody<T> {
    var type: String? = null
    var time: Long? = null
    var data: T? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          time = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        2 -> {
          data = nullableTNullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and (0x4 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys give 0xfffffff8. If data is absent, bit 0x4 stays set and its default is
    // used.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatMessageResponseBody(
          type = type,
          time = time,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChatMessageResponseBody<T>> = this.constructorRef ?:
          (ChatMessageResponseBody::class.java.getDeclaredConstructor(String::class.java,
              Long::class.javaObjectType, Any::class.java, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ChatMessageResponseBody<T>>).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          type,
          time,
          data,
          mask0,
          null
      )
    }
  }

  /**
   * value_.data is written by the same T adapter used for reading, so a body read and then written
   * keeps its data shape.
   */
  override fun toJson(writer: JsonWriter, value_: ChatMessageResponseBody<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("time")
    nullableLongAdapter.toJson(writer, value_.time)
    writer.name("data")
    nullableTNullableAnyAdapter.toJson(writer, value_.`data`)
    writer.endObject()
  }
}
