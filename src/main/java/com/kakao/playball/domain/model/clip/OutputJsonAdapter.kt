/*
 * Converts Output objects to and from JSON with Moshi. fromJson reads width, height, kbps, label
 * and profile by their index in options and marks each one read by clearing a bit of mask0. It
 * calls the primary constructor when all five were present, or a defaults constructor found by
 * reflection otherwise. toJson writes the same five keys, so its output parses back through
 * fromJson.
 */
package com.kakao.playball.domain.model.clip

import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutputJsonAdapter(moshi: Moshi) : JsonAdapter<Output>() {

  private val options: JsonReader.Options = JsonReader.Options.of("width", "height", "kbps", "label",
      "profile")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      kotlin.collections.emptySet(), "width")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "label")

  private val nullableVideoProfileAdapter: JsonAdapter<VideoProfile?> = moshi.adapter(VideoProfile::class.java,
      kotlin.collections.emptySet(), "profile")

  @Volatile
  private var constructorRef: Constructor<Output>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Output)"

  override fun fromJson(reader: JsonReader): Output {
    // Placeholders for the non-null longs; a missing key leaves its bit set, so the constructor
    // default replaces the 0 passed here.
    var width: kotlin.Long? = 0L
    var height: kotlin.Long? = 0L
    var kbps: kotlin.Long? = 0L
    var label: kotlin.String? = null
    var profile: VideoProfile? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for width, height or kbps throws because they are non-null longs, while
          // label and profile accept null.
          width = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          height = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          kbps = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kbps", "kbps", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          profile = nullableVideoProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 were all cleared. For example, JSON without "label" ends with
    // mask0 at 0xffffffe8 (bit 3 set), so the defaults constructor applies label's declared
    // default.
    if (mask0 == 0xffffffe0.toInt()) {
      // Every constructor parameter was present, so the primary constructor can be used.
      return Output(width!!, height!!, kbps!!, label, profile)
    }
    // Missing parameters take their defaults through the synthetic constructor.
    val localConstructor: Constructor<Output> = constructorRef
        ?: Output::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java,
            VideoProfile::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }
    // Reflection unboxes the boxed Long values to match the primitive long parameters; the
    // trailing null fills the DefaultConstructorMarker slot.
    return localConstructor.newInstance(width, height, kbps, label, profile, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Output?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("width")
    longAdapter.toJson(writer, value_.width)
    writer.name("height")
    longAdapter.toJson(writer, value_.height)
    writer.name("kbps")
    longAdapter.toJson(writer, value_.kbps)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("profile")
    nullableVideoProfileAdapter.toJson(writer, value_.profile)
    writer.endObject()
  }
}
