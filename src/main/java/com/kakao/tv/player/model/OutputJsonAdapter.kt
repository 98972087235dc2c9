/*
 * Converts Output to and from a JSON object with the keys width, height, label and profile, each
 * of which may be absent and then takes its constructor default. Each key that fromJson reads
 * clears one bit in a mask. If every key was seen it calls the constructor directly. Otherwise it
 * passes the mask to the constructor with default parameters, looked up by reflection once and
 * then cached. width and height may not be an explicit JSON null, while label and profile may.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import java.util.Objects

class OutputJsonAdapter(moshi: Moshi) : JsonAdapter<Output>() {

  private val options: JsonReader.Options = JsonReader.Options.of("width", "height",
      "label", "profile")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "width")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableVideoProfileAdapter: JsonAdapter<VideoProfile?> =
      moshi.adapter(VideoProfile::class.java, emptySet(), "profile")

  override fun toString(): String = "GeneratedJsonAdapter(Output)"

  @Volatile
  private var constructorRef: Constructor<Output>? = null

  override fun fromJson(reader: JsonReader): Output? {
    var width: Long = 0
    var height: Long = 0
    var label: String? = null
    var profile: VideoProfile? = null
    // Starts with every bit set; bit 0 is width, bit 1 height, bit 2 label and bit 3 profile, and
    // a set bit means use the constructor default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          width = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("width",
              "width", reader)
          // 1.inv() is all bits but bit 0, so this clears only the width bit, for example -1
          // becomes -2.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          height = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("height",
              "height", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          profile = nullableVideoProfileAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys read, -1 with bits 0 to 3 cleared is -16. A JSON value with only width
    // gives -2, so the defaults path runs.
    return if (mask0 == -16) {
      // All parameters with defaults are set, invoke the constructor directly
      Output(width = width, height = height, label = label, profile = profile)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Output> = this.constructorRef ?:
          Output::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, VideoProfile::class.java,
          Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The constructor uses the default for each parameter whose mask bit is still set, so with
      // mask -2 it keeps the parsed width and uses 0, null and null for height, label and profile.
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(width, height, label, profile, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Output?) {
    // A null Output is refused, while null label and profile are written through their nullable
    // adapters.
    val value = Objects.requireNonNull<Output>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("width")
    longAdapter.toJson(writer, value.width)
    writer.name("height")
    longAdapter.toJson(writer, value.height)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("profile")
    nullableVideoProfileAdapter.toJson(writer, value.profile)
    writer.endObject()
  }
}
