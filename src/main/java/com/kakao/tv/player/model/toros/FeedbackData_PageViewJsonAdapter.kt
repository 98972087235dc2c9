/*
 * Reads and writes FeedbackData.PageView as a JSON object whose one known key, "custom_props",
 * holds a nullable string-to-string map. fromJson records in a bit mask whether that key appeared.
 * If it did, it calls the constructor directly. If not, it uses a cached reflective defaults
 * constructor so the class's own default applies. toJson always writes the key.
 */
package com.kakao.tv.player.model.toros

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as AdapterUtil

internal class FeedbackData_PageViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackData.PageView>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom_props")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(TypeUtil.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "customProps")

  @Volatile
  private var constructorRef: Constructor<FeedbackData.PageView>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackData.PageView)"

  override fun fromJson(reader: JsonReader): FeedbackData.PageView {
    var customProps: Map<String, String>? = null
    // Starts as all ones; a set bit means that parameter was absent and must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        customProps = nullableMapOfStringStringAdapter.fromJson(reader)
        // The bit is cleared even when the value is JSON null, so an explicit null overrides the
        // default.
        mask0 = mask0 and (1.inv())
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning "custom_props" was seen.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FeedbackData.PageView(
        customProps = customProps as Map<String, String>?
      )
    } else {
      // The constructor found by reflection is kept in constructorRef, so later reads with the key
      // missing skip the lookup.
      val localConstructor: Constructor<FeedbackData.PageView> =
          this.constructorRef ?: FeedbackData.PageView::class.java.getDeclaredConstructor(MutableMap::class.java, Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(customProps, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FeedbackData.PageView?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_props")
    nullableMapOfStringStringAdapter.toJson(writer, value.customProps)
    writer.endObject()
  }
}
