/*
 * Converts JSON objects with the keys code, message and refUrl to and from ViolationInfo. fromJson
 * matches keys in any order against the options table and decodes each value with the adapter for
 * its type. It records in a bitmask which keys it saw, and that mask picks between a direct
 * constructor call and a cached reflective constructor that fills in the class defaults. toJson
 * writes all three keys in a fixed order.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** [JsonAdapter] for [ViolationInfo]. */
public class ViolationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ViolationInfo>() {
  /**
   * The index order here is what the when branches in fromJson rely on: selectName returns 0 for
   * code, 1 for message, 2 for refUrl and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "refUrl")

  private val nullableViolationCodeAdapter: JsonAdapter<ViolationCode?> =
      moshi.adapter(ViolationCode::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * This is filled on the first fromJson call that misses a key and reused after that. Volatile
   * makes a stored reference visible to other threads, though concurrent first calls may each look
   * it up.
   */
  @Volatile
  private var constructorRef: Constructor<ViolationInfo>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ViolationInfo").append(')') }

  override fun fromJson(reader: JsonReader): ViolationInfo {
    var code: ViolationCode? = null
    var message: String? = null
    var refUrl: String? = null
    // All bits start set, and each key that is read clears its own bit. A key present with a JSON
    // null still clears its bit, so null is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableViolationCodeAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        2 -> {
          refUrl = nullableStringAdapter.fromJson(reader)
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
    // With all three keys, -1 with bits 0x7 cleared is 0xfffffff8. With only code and refUrl, bit
    // 0x2 stays set, giving 0xfffffffa, which takes the reflective branch.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ViolationInfo(
          code = code,
          message = message,
          refUrl = refUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ViolationInfo> = this.constructorRef ?:
          ViolationInfo::class.java.getDeclaredConstructor(ViolationCode::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER) .also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          message,
          refUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ViolationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableViolationCodeAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("refUrl")
    nullableStringAdapter.toJson(writer, value_.refUrl)
    writer.endObject()
  }
}
