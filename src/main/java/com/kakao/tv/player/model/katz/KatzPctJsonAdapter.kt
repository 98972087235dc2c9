/*
 * Moshi adapter for KatzPct and its single nullable key, url. fromJson reads url if it is present
 * and skips any other names. It builds the object directly when url appeared, and otherwise
 * through the cached synthetic defaults constructor. toJson writes only the url key.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class KatzPctJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KatzPct>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<KatzPct>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KatzPct)"

  override fun fromJson(reader: JsonReader): KatzPct {
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Unlike the non-null url in KatzActionRequest, a JSON null is accepted here and still
          // counts as present.
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      return KatzPct(
          url = url
      )
    }
    // Reached only when url was missing, so mask0 is still 0xffffffff and the constructor applies
    // url's default.
    val constructorRef = this.constructorRef ?:
        KatzPct::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KatzPct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
