/*
 * Moshi adapter that converts KatzAbrVideoLocation to and from a JSON object with the keys url,
 * profile, token, type and params. fromJson matches each name against options by index and hands
 * the value to a nullable adapter for its type. It records in mask0 which keys appeared. If every
 * key was seen it calls the constructor directly; otherwise it calls Kotlin's synthetic defaults
 * constructor, found by reflection and cached in constructorRef. toJson always passes all five
 * keys to the writer, and the writer's null settings decide whether null values appear.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.enums.ContentType
import com.kakao.tv.player.model.enums.VideoProfile
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class KatzAbrVideoLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KatzAbrVideoLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "profile", "token", "type", "params")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "url")

  private val nullableVideoProfileAdapter: JsonAdapter<VideoProfile?> =
      moshi.adapter(VideoProfile::class.java, emptySet(), "profile")

  private val nullableContentTypeAdapter: JsonAdapter<ContentType?> =
      moshi.adapter(ContentType::class.java, emptySet(), "contentType")

  @Volatile
  private var constructorRef: Constructor<KatzAbrVideoLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KatzAbrVideoLocation)"

  override fun fromJson(reader: JsonReader): KatzAbrVideoLocation {
    var url: String? = null
    var profile: VideoProfile? = null
    var token: String? = null
    var contentType: ContentType? = null
    var params: String? = null
    // All bits start set, and each key read clears its own bit, from url at bit 0 to params at bit
    // 4. A bit that is still set means that parameter takes its default, and a JSON null still
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          profile = nullableVideoProfileAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          token = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          contentType = nullableContentTypeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          params = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Names not in options are skipped along with their values, so extra fields in the
          // payload are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means the low five bits are all cleared, so every key appeared. For example, a
    // payload with only url and type gives 0xfffffff6, so the reflective path runs instead.
    if (mask0 == 0xffffffe0.toInt()) {
      return KatzAbrVideoLocation(
          url = url,
          profile = profile,
          token = token,
          contentType = contentType,
          params = params
      )
    }
    // The extra Int receives mask0, and the marker type singles out the synthetic constructor.
    // Concurrent first calls may each do the lookup before one of them stores it.
    val constructorRef = this.constructorRef ?:
      KatzAbrVideoLocation::class.java.getDeclaredConstructor(String::class.java, VideoProfile::class.java,
          String::class.java, ContentType::class.java, String::class.java, Int::class.javaPrimitiveType,
          JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        url,
        profile,
        token,
        contentType,
        params,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: KatzAbrVideoLocation?) {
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
    // contentType is written under the key "type", matching options index 3 on the read side.
    writer.name("type")
    nullableContentTypeAdapter.toJson(writer, value_.contentType)
    writer.name("params")
    nullableStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
