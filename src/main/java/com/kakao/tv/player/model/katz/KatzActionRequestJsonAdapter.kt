/*
 * Moshi adapter for KatzActionRequest, whose only key, url, is non-null. fromJson rejects a JSON
 * null for url, ignores other names, and uses mask0 to tell whether url was present. If it was,
 * the constructor is called directly; otherwise the reflective defaults constructor supplies url's
 * declared default.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class KatzActionRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KatzActionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  @Volatile
  private var constructorRef: Constructor<KatzActionRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KatzActionRequest)"

  override fun fromJson(reader: JsonReader): KatzActionRequest {
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = stringAdapter.fromJson(reader)
          // The string adapter can return null for a JSON null, but the property cannot hold null.
          // So reading fails here with the field name and path.
          if (url == null) {
            throw JsonUtil.unexpectedNull("url", "url", reader)
          }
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
      return KatzActionRequest(
          url = url as String
      )
    }
    // Reached only when url was absent. url is null at this point and is ignored, because bit 0 is
    // still set.
    val constructorRef = this.constructorRef ?:
        KatzActionRequest::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
            it
        }
    return constructorRef.newInstance(
        url,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KatzActionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
