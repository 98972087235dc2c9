/*
 * Moshi adapter that converts KatzActionButton to and from a JSON object of three nullable
 * strings, all handled by one shared string adapter. fromJson clears a bit in mask0 for each of
 * buttonText, landingUri and clickTracking it finds and skips any other names. It then picks the
 * direct or the reflective constructor from that mask. toJson writes the three keys in a fixed
 * order.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class KatzActionButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KatzActionButton>() {
  private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "landingUri", "clickTracking")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "buttonText")

  @Volatile
  private var constructorRef: Constructor<KatzActionButton>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KatzActionButton)"

  override fun fromJson(reader: JsonReader): KatzActionButton {
    var buttonText: String? = null
    var landingUri: String? = null
    var clickTracking: String? = null
    // Bit 0 is buttonText, bit 1 is landingUri and bit 2 is clickTracking. A JSON null still
    // clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          buttonText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          landingUri = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          clickTracking = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is reached only when all three keys appeared. If only clickTracking is missing,
    // the mask is 0xfffffffc and the defaults constructor is used.
    if (mask0 == 0xfffffff8.toInt()) {
      return KatzActionButton(
          buttonText = buttonText,
          landingUri = landingUri,
          clickTracking = clickTracking
      )
    }
    // Looks up by reflection the synthetic constructor that takes the three strings, the mask and
    // a marker. The lookup is done once and kept in constructorRef.
    val constructorRef = this.constructorRef ?:
        KatzActionButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
        }
    return constructorRef.newInstance(
        buttonText,
        landingUri,
        clickTracking,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KatzActionButton?) {
    // Does not accept a top-level null; callers with nullable values must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonText")
    nullableStringAdapter.toJson(writer, value_.buttonText)
    writer.name("landingUri")
    nullableStringAdapter.toJson(writer, value_.landingUri)
    writer.name("clickTracking")
    nullableStringAdapter.toJson(writer, value_.clickTracking)
    writer.endObject()
  }
}
