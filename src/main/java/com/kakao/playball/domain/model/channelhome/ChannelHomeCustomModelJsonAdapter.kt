/*
 * Converts JSON objects with the keys channel and videoLinks to and from ChannelHomeCustomModel.
 * Each value is delegated to the adapter Moshi supplies for its type. fromJson tracks which keys
 * appeared so that missing ones take the class defaults through a reflective constructor that is
 * looked up once and cached. toJson writes both keys in a fixed order.
 */
package com.kakao.playball.domain.model.channelhome

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.channel.VideoLinks
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** [JsonAdapter] for [ChannelHomeCustomModel]. */
public class ChannelHomeCustomModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ChannelHomeCustomModel>() {
  /**
   * selectName returns 0 for channel, 1 for videoLinks and -1 for any other key, matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channel", "videoLinks")

  private val nullableChannelAdapter: JsonAdapter<Channel?> =
      moshi.adapter(Channel::class.java, emptySet(), "channel")

  private val nullableVideoLinksAdapter: JsonAdapter<VideoLinks?> =
      moshi.adapter(VideoLinks::class.java, emptySet(), "videoLinks")

  @Volatile
  private var constructorRef: Constructor<ChannelHomeCustomModel>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ChannelHomeCustomModel").append(')') }

  override fun fromJson(reader: JsonReader): ChannelHomeCustomModel {
    var channel: Channel? = null
    var videoLinks: VideoLinks? = null
    // Bit 0x1 stands for channel and bit 0x2 for videoLinks. A bit that stays set marks a key
    // absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          channel = nullableChannelAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          videoLinks = nullableVideoLinksAdapter.fromJson(reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are present, -1 with 0x3 cleared gives 0xfffffffc. An empty object {} leaves
    // -1, so both parameters take their defaults through the reflective path.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChannelHomeCustomModel(
          channel = channel,
          videoLinks = videoLinks
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChannelHomeCustomModel> = this.constructorRef ?:
          ChannelHomeCustomModel::class.java.getDeclaredConstructor(Channel::class.java,
              VideoLinks::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER) .also { this.constructorRef = it }
      localConstructor.newInstance(
          channel,
          videoLinks,
          mask0,
          null
      )
    }
  }

  /**
   * A null field is handed to its nullable adapter, which writes a JSON null. Whether that key
   * stays in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChannelHomeCustomModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channel")
    nullableChannelAdapter.toJson(writer, value_.channel)
    writer.name("videoLinks")
    nullableVideoLinksAdapter.toJson(writer, value_.videoLinks)
    writer.endObject()
  }
}
