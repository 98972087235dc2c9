/*
 * Converts ErrorResult to and from a JSON object with the keys code, message, additionalInfo and
 * reference. Every property is nullable with a default, so fromJson clears one mask bit per key
 * read. It uses the plain constructor only when all four keys were present. If any key is absent,
 * construction goes through the cached reflective default-argument constructor. toJson writes the
 * four keys in order.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.AdditionalInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ErrorResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message",
      "additionalInfo", "reference")

  /**
   * One String adapter serves code, message and reference.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableAdditionalInfoAdapter: JsonAdapter<AdditionalInfo?> =
      moshi.adapter(AdditionalInfo::class.java, emptySet(), "additionalInfo")

  @Volatile
  private var constructorRef: Constructor<ErrorResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResult)"

  override fun fromJson(reader: JsonReader): ErrorResult {
    var code: String? = null
    var message: String? = null
    var additionalInfo: AdditionalInfo? = null
    var reference: String? = null
    // Bits 0 to 3 stand for code, message, additionalInfo and reference.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so null is passed explicitly; here that equals the
          // default.
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          additionalInfo = nullableAdditionalInfoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          reference = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unrecognised keys are consumed so the loop can continue.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 has bits 0 to 3 cleared. With only code present, mask0 is 0xfffffffe, the other
    // three bits stay set and those properties take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return ErrorResult(
          code = code,
          message = message,
          additionalInfo = additionalInfo,
          reference = reference
      )
    } else {
      // Looked up on first use and cached in constructorRef.
      val localConstructor = this.constructorRef ?:
          ErrorResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          AdditionalInfo::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          message,
          additionalInfo,
          reference,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("additionalInfo")
    nullableAdditionalInfoAdapter.toJson(writer, value_.additionalInfo)
    writer.name("reference")
    nullableStringAdapter.toJson(writer, value_.reference)
    writer.endObject()
  }
}
