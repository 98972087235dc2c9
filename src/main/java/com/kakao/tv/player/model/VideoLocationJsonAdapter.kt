/*
 * Reads and writes VideoLocation as a JSON object with four optional keys. fromJson records in a
 * bit mask which keys appeared. When all four appeared it calls the constructor directly;
 * otherwise it calls the Kotlin defaults constructor through reflection so that absent properties
 * take their declared defaults. That constructor is looked up once and kept in constructorRef.
 * toJson writes all four keys in a fixed order.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class VideoLocationJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "profile", "token",
      "contentType")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableVideoProfileAdapter: JsonAdapter<VideoProfile?> =
      moshi.adapter(VideoProfile::class.java, emptySet(), "profile")

  private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
      moshi.adapter(ContentType::class.java, emptySet(), "contentType")

  @Volatile
  private var constructorRef: Constructor<VideoLocation>? = null

  override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("VideoLocation").append(')') }

  override fun fromJson(reader: JsonReader): VideoLocation {
    var url: String? = null
    var profile: VideoProfile? = null
    var token: String? = null
    var contentType: ContentType? = null
    // Bit i stands for the parameter at index i in options. Starting from -1, every bit is set,
    // which means use the default, and reading a key clears its bit even when the value is JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          profile = nullableVideoProfileAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          contentType = nullableContentTypeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: with only url and token present, the
    // mask is -1 with bits 1 and 4 cleared, that is 0xfffffffa, so profile and contentType take
    // their defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      VideoLocation(
          url = url,
          profile = profile,
          token = token,
          contentType = contentType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VideoLocation> = this.constructorRef ?:
          VideoLocation::class.java.getDeclaredConstructor(String::class.java,
          VideoProfile::class.java, String::class.java, ContentType::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The trailing null fills the marker parameter, and mask0 tells the constructor which
      // arguments to replace with defaults.
      localConstructor.newInstance(
          url,
          profile,
          token,
          contentType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: VideoLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("profile")
    nullableVideoProfileAdapter.toJson(writer, value_.profile)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("contentType")
    nullableContentTypeAdapter.toJson(writer, value_.contentType)
    writer.endObject()
  }
}
