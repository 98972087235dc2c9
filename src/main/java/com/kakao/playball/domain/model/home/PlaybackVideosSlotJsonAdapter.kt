/*
 * Converts `PlaybackVideosSlot` to and from JSON, reading `slotType` as required and `_links` as
 * an optional map. `fromJson` records in a bit mask whether `_links` appeared. It then chooses the
 * plain constructor or the reflective Kotlin default-argument constructor, which is cached in a
 * volatile field. `toJson` always writes both keys.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class PlaybackVideosSlotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlaybackVideosSlot>() {
  /**
   * Option indexes 0 and 1 must match the `when` branches in `fromJson`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slotType", "_links")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slotType")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java,
      String::class.java), emptySet(), "links")

  @Volatile
  private var constructorRef: Constructor<PlaybackVideosSlot>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PlaybackVideosSlot)"

  override fun fromJson(reader: JsonReader): PlaybackVideosSlot {
    var slotType: String? = null
    var links: Map<String, String>? = null
    reader.beginObject()
    // `links` is parameter 1, so bit value 2 flags whether its default applies; starting at `-1`
    // assumes the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slotType = stringAdapter.fromJson(reader)
            ?: throw JsonUtil.unexpectedNull("slotType", "slotType", reader)
        1 -> {
          links = nullableMapOfStringStringAdapter.fromJson(reader)
          // `-1 and -3` yields `-3`, clearing bit 1 because `_links` was present, even with a null
          // value.
          mask0 = mask0 and (-3)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask is exactly `-3` only when `_links` was read, so the direct constructor can be
    // called.
    if (mask0 == -3) {
      return PlaybackVideosSlot(
          slotType = slotType ?: throw JsonUtil.missingProperty("slotType", "slotType", reader), 
          links = links)
    } else {
      // Parameter types are `slotType`, `links`, the int mask and the marker, matching the
      // synthetic constructor's signature.
      val localConstructor = constructorRef ?: PlaybackVideosSlot::class.java.getDeclaredConstructor(String::class.java, Map::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // With `_links` absent the mask stays `-1`, and the constructor fills in the declared
      // default for `links`.
      return localConstructor.newInstance(slotType ?: throw JsonUtil.missingProperty("slotType", "slotType", reader), links, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaybackVideosSlot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slotType")
    stringAdapter.toJson(writer, value_.slotType)
    writer.name("_links")
    nullableMapOfStringStringAdapter.toJson(writer, value_.links)
    writer.endObject()
  }
}
