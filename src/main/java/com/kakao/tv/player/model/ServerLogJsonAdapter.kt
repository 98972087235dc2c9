/*
 * Reads and writes ServerLog as a JSON object whose three keys are optional; a key left out takes
 * the constructor's default. fromJson records which keys arrived in a bitmask. When all three
 * arrived, it calls the primary constructor. Otherwise it reflectively calls the constructor that
 * takes the mask and fills in defaults for the set bits. toJson always writes all three keys.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.listener.LogListener.ActionCode

class ServerLogJsonAdapter (
    moshi: Moshi,
) : JsonAdapter<ServerLog>() {
    private val options: JsonReader.Options = JsonReader.Options.of("actionCode", "videoType", "playTimeMs")
    private val nullableActionCodeAdapter: JsonAdapter<ActionCode?> = moshi.adapter(ActionCode::class.java, emptySet(),
      "actionCode")
    private val videoTypeAdapter: JsonAdapter<VideoType> = moshi.adapter(VideoType::class.java, emptySet(), "videoType")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "playTimeMs")

    /**
     * Holds the reflective constructor once it has been looked up. Because it is volatile, a
     * lookup done on one thread is visible to other threads, and concurrent first calls at worst
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ServerLog>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServerLog)"

    override fun fromJson(reader: JsonReader): ServerLog {
        var actionCode: ActionCode? = null
        var videoType: VideoType? = null
        var playTimeMs: Long? = 0L
        reader.beginObject()
        // Every bit starts set. Bit 0 is actionCode, bit 1 is videoType and bit 2 is playTimeMs,
        // and reading a key clears its bit. For example, if only videoType is present, the mask is
        // -1 and ~2 = 0xFFFFFFFD, so bits 0 and 2 stay set and those two properties take their
        // defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                  // actionCode may be JSON null; an explicit null still counts as present and
                  // clears the bit.
                  actionCode = nullableActionCodeAdapter.fromJson(reader)
                  mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                  videoType = videoTypeAdapter.fromJson(reader)
                  if (videoType == null) {
                    throw JsonUtil.unexpectedNull("videoType", "videoType", reader)
                  }
                  mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                  playTimeMs = longAdapter.fromJson(reader)
                  if (playTimeMs == null) {
                    throw JsonUtil.unexpectedNull("playTimeMs", "playTimeMs", reader)
                  }
                  mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 has only the low three bits cleared, which means every key was present and no
        // defaults are needed.
        if (mask0 == 0xFFFFFFF8.toInt()) {
          return ServerLog(
            actionCode,
            videoType as VideoType,
            playTimeMs!!
          )
        } else {
          var localConstructor = constructorRef
          if (localConstructor == null) {
            localConstructor = ServerLog::class.java.getDeclaredConstructor(ActionCode::class.java,
                VideoType::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localConstructor
          }
          // Each bit still set in the mask makes the constructor use that parameter's default
          // (null, VideoType.INVALID or 0L) and ignore the value passed for it. The trailing null
          // fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
          return localConstructor.newInstance(
              actionCode,
              videoType,
              playTimeMs,
              mask0,
              null
          )
        }
      }

    override fun toJson(writer: JsonWriter, log: ServerLog?) {
        if (log == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actionCode")
        nullableActionCodeAdapter.toJson(writer, log.actionCode)
        writer.name("videoType")
        videoTypeAdapter.toJson(writer, log.videoType)
        writer.name("playTimeMs")
        longAdapter.toJson(writer, log.playTimeMs)
        writer.endObject()
    }
}
