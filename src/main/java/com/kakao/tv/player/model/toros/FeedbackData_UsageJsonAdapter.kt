/*
 * Maps FeedbackData.Usage to and from a JSON object with the keys "custom_props" and
 * "request_params", both nullable string-to-string maps read and written by one shared nested
 * adapter. While reading, each key that is found clears its own bit in a mask. Only when both are
 * present is the constructor called directly. Otherwise the cached reflective defaults constructor
 * fills in the missing ones. Unknown keys are skipped, and toJson writes both keys in a fixed
 * order.
 */
package com.kakao.tv.player.model.toros

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as AdapterUtil

internal class FeedbackData_UsageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackData.Usage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom_props", "request_params")

  /**
   * Both fields have the same type, so this single adapter serves both keys.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "customProps")

  @Volatile
  private var constructorRef: Constructor<FeedbackData.Usage>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackData.Usage)"

  override fun fromJson(reader: JsonReader): FeedbackData.Usage {
    var customProps: Map<String, String>? = null
    var requestParams: Map<String, String>? = null
    // Bit 0 stands for customProps and bit 1 for requestParams; a bit still set means "use the
    // default".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        customProps = nullableMapOfStringStringAdapter.fromJson(reader)
        mask0 = mask0 and (1.inv())
      }
      1 -> {
        requestParams = nullableMapOfStringStringAdapter.fromJson(reader)
        mask0 = mask0 and (2.inv())
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For example, input with only "custom_props" leaves
    // 0xfffffffe, which fails this test and goes to the reflective path with requestParams
    // defaulted.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FeedbackData.Usage(
        customProps = customProps as MutableMap<String, String>?,
        requestParams = requestParams as MutableMap<String, String>?
      )
    } else {
      val localConstructor: Constructor<FeedbackData.Usage> =
          this.constructorRef ?: FeedbackData.Usage::class.java.getDeclaredConstructor(Map::class.java,
          Map::class.java, Int::class.javaPrimitiveType,
          AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the declared parameter types looked up above: two maps, the
      // mask, then the marker.
      return localConstructor.newInstance(customProps, requestParams, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FeedbackData.Usage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_props")
    nullableMapOfStringStringAdapter.toJson(writer, value.customProps)
    writer.name("request_params")
    nullableMapOfStringStringAdapter.toJson(writer, value.requestParams)
    writer.endObject()
  }
}
