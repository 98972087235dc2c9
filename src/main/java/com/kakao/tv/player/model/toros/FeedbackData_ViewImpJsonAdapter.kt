/*
 * Serializes FeedbackData.ViewImp as a JSON object carrying "custom_props" and "viewimp_contents",
 * each a nullable string-to-string map. Reading walks the object's names once. A matched name
 * parses its map and clears its mask bit, and an unmatched name is skipped together with its
 * value. After the object ends, a fully cleared pair of bits selects the plain constructor. Any
 * other mask goes through the reflective defaults constructor, which is looked up once and stored
 * in a volatile field.
 */
package com.kakao.tv.player.model.toros

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as AdapterUtil

internal class FeedbackData_ViewImpJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FeedbackData.ViewImp>() {
  private val options: JsonReader.Options = JsonReader.Options.of("custom_props",
      "viewimp_contents")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "customProps")

  @Volatile
  private var constructorRef: Constructor<FeedbackData.ViewImp>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackData.ViewImp)"

  override fun fromJson(reader: JsonReader): FeedbackData.ViewImp {
    var customProps: Map<String, String>? = null
    var viewImpContents: Map<String, String>? = null
    // Bit 0 tracks customProps and bit 1 tracks viewImpContents; both begin set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
        customProps = nullableMapOfStringStringAdapter.fromJson(reader)
        mask0 = mask0 and (1.inv())
      }
      1 -> {
        // A JSON null here still counts as present, so viewImpContents becomes null rather than
        // its default.
        viewImpContents = nullableMapOfStringStringAdapter.fromJson(reader)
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
    // Only an object containing both keys yields 0xfffffffc; an empty object leaves -1 and uses
    // the defaults for both.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return FeedbackData.ViewImp(
        customProps = customProps as MutableMap<String, String>?,
        viewImpContents = viewImpContents as MutableMap<String, String>?
      )
    } else {
      val localConstructor: Constructor<FeedbackData.ViewImp> =
          this.constructorRef ?: FeedbackData.ViewImp::class.java.getDeclaredConstructor(Map::class.java, Map::class.java,
          Int::class.javaPrimitiveType, AdapterUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The final null is passed for the marker parameter that distinguishes this constructor from
      // the public one.
      return localConstructor.newInstance(customProps, viewImpContents, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: FeedbackData.ViewImp?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("custom_props")
    nullableMapOfStringStringAdapter.toJson(writer, value.customProps)
    writer.name("viewimp_contents")
    // Writing does not mirror the absent-key case: a missing value on read comes back as written,
    // since both keys are always emitted.
    nullableMapOfStringStringAdapter.toJson(writer, value.viewImpContents)
    writer.endObject()
  }
}
