/*
 * Reads and writes ChatRewardData as a JSON object with "sponsorNickname", "cookieCount" and
 * "message", all optional. While parsing, each key that is seen clears its bit in mask0, from bit
 * 0 to bit 2 in key order. If all three were seen, the positional constructor is called directly.
 * Otherwise the defaults constructor, looked up once by reflection and kept in constructorRef,
 * gets the mask and fills in the declared defaults for absent keys. toJson always emits all three
 * keys.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ChatRewardDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRewardData>() {
  /**
   * selectName returns 0, 1 or 2 by this order, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sponsorNickname", "cookieCount",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "sponsorNickname")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "cookieCount")

  @Volatile
  private var constructorRef: Constructor<ChatRewardData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChatRewardData)"

  override fun fromJson(reader: JsonReader): ChatRewardData {
    // 0 is a placeholder that the defaults constructor replaces when "cookieCount" is absent.
    var cookieCount = 0
    var sponsorNickname: String? = null
    var message: String? = null
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          sponsorNickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null is rejected because cookieCount is a non-null Int.
          cookieCount = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("cookieCount",
              "cookieCount", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning all three keys appeared.
    if (mask0 == -8) {
      // Arguments are positional, so their order must match the constructor's parameter order.
      return ChatRewardData(
          sponsorNickname,
          cookieCount,
          message
      )
    }
    // Some properties are missing: let the synthetic defaults constructor fill them in.
    val localConstructor: Constructor<ChatRewardData> = this.constructorRef
        ?: ChatRewardData::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // For example, JSON with only "cookieCount" leaves mask0 = -1 and not 2 = -3, so bits 0 and 2
    // make sponsorNickname and message take their defaults.
    return localConstructor.newInstance(sponsorNickname, cookieCount, message, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ChatRewardData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sponsorNickname")
    nullableStringAdapter.toJson(writer, value_.sponsorNickname)
    writer.name("cookieCount")
    intAdapter.toJson(writer, value_.cookieCount)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
