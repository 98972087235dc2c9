/*
 * Reads and writes LiveStat as a JSON object with keys displayTitle, ccuCount and nextInterval. It
 * shares one adapter between both strings and uses another for the Long. fromJson clears a mask
 * bit for each key it finds and calls the primary constructor only when all three keys appeared.
 * Otherwise it reaches the default-arguments constructor by reflection and caches it in
 * constructorRef for later calls.
 */
package com.kakao.tv.player.model.livelink

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class LiveStatJsonAdapter(moshi: Moshi) : JsonAdapter<LiveStat>() {

  private val options: JsonReader.Options = JsonReader.Options.of("displayTitle", "ccuCount", "nextInterval")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "displayTitle")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "nextInterval")

  @Volatile
  private var constructorRef: Constructor<LiveStat>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("LiveStat").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveStat {
    var displayTitle: String? = null
    var ccuCount: String? = null
    var nextInterval: Long? = null
    // Bits 0, 1 and 2 stand for the three keys in options order. An explicit JSON null still
    // clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          // For an unknown key, the value is skipped whatever its shape, whether scalar, array or
          // object.
          reader.skipValue()
        }
        0 -> {
          displayTitle = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          ccuCount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          nextInterval = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three bits are cleared. For {"ccuCount":"12"} the mask is 0xfffffffd,
    // so the reflective constructor fills displayTitle and nextInterval with their declared
    // defaults.
    if (mask0 == 0xfffffff8.toInt()) {
      return LiveStat(
          displayTitle,
          ccuCount,
          nextInterval
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            LiveStat::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Long::class.javaObjectType, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
              }
      }
      return localConstructor.newInstance(
          displayTitle,
          ccuCount,
          nextInterval,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LiveStat?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys follow the same order as options, and each value goes through the same nullable adapter
    // used for reading.
    writer.beginObject()
    writer.name("displayTitle")
    nullableStringAdapter.toJson(writer, value.displayTitle)
    writer.name("ccuCount")
    nullableStringAdapter.toJson(writer, value.ccuCount)
    writer.name("nextInterval")
    nullableLongAdapter.toJson(writer, value.nextInterval)
    writer.endObject()
  }
}
