/*
 * Converts JSON objects to and from ChatMessageData, which mixes nullable fields with two non-null
 * primitives, isAdmin and userLevel. fromJson reads keys in any order, rejects an explicit JSON
 * null for either primitive, and marks present keys in a six-bit mask. When every key is present
 * it calls the constructor directly. Otherwise it passes the mask to a cached reflective
 * constructor that supplies defaults for the missing keys. toJson always writes all six keys.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/** [JsonAdapter] for [ChatMessageData]. */
public class ChatMessageDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "isAdmin", "nickName",
      "chatMessageText", "rewardData", "userLevel")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "uuid")

  /**
   * This adapter is non-nullable. It returns a Boolean, and a JSON null is caught by the
   * unexpectedNull checks in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isAdmin")

  private val nullableChatMessageTextAdapter: JsonAdapter<ChatMessageText?> =
      moshi.adapter(ChatMessageText::class.java, emptySet(), "chatMessageText")

  private val nullableChatRewardDataAdapter: JsonAdapter<ChatRewardData?> =
      moshi.adapter(ChatRewardData::class.java, emptySet(), "rewardData")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "userLevel")

  @Volatile
  private var constructorRef: Constructor<ChatMessageData>? = null

  override fun toString(): String = buildString {
      append("GeneratedJsonAdapter(").append("ChatMessageData").append(')') }

  override fun fromJson(reader: JsonReader): ChatMessageData {
    var uuid: String? = null
    // These start at false and 0 rather than null because the reflective constructor takes
    // primitives. If the key is absent, these values are passed but ignored, since the set mask
    // bit selects the class default.
    var isAdmin: Boolean? = false
    var nickName: String? = null
    var chatMessageText: ChatMessageText? = null
    var rewardData: ChatRewardData? = null
    var userLevel: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1 as Int).inv()
        }
        1 -> {
          // A JSON null for isAdmin fails here with an error naming the field and the reader's
          // path. It is not treated as a missing key.
          isAdmin = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isAdmin",
              "isAdmin", reader)
          mask0 = mask0 and (0x2 as Int).inv()
        }
        2 -> {
          nickName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4 as Int).inv()
        }
        3 -> {
          chatMessageText = nullableChatMessageTextAdapter.fromJson(reader)
          mask0 = mask0 and (0x8 as Int).inv()
        }
        4 -> {
          rewardData = nullableChatRewardDataAdapter.fromJson(reader)
          mask0 = mask0 and (0x10 as Int).inv()
        }
        5 -> {
          userLevel = intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userLevel",
              "userLevel", reader)
          mask0 = mask0 and (0x20 as Int).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six bits cleared gives 0xffffffc0. Reaching this branch means isAdmin and userLevel were
    // both read as non-null, so the !! operators cannot throw.
    return if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ChatMessageData(
          uuid = uuid,
          isAdmin = isAdmin!!,
          nickName = nickName,
          chatMessageText = chatMessageText,
          rewardData = rewardData,
          userLevel = userLevel!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ChatMessageData> = this.constructorRef ?:
          ChatMessageData::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, ChatMessageText::class.java,
              ChatRewardData::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          uuid,
          isAdmin,
          nickName,
          chatMessageText,
          rewardData,
          userLevel,
          mask0,
          null
      )
    }
  }

  /**
   * isAdmin and userLevel always come out as JSON values. The other four fields may be written as
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: ChatMessageData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("isAdmin")
    booleanAdapter.toJson(writer, value_.isAdmin)
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("chatMessageText")
    nullableChatMessageTextAdapter.toJson(writer, value_.chatMessageText)
    writer.name("rewardData")
    nullableChatRewardDataAdapter.toJson(writer, value_.rewardData)
    writer.name("userLevel")
    intAdapter.toJson(writer, value_.userLevel)
    writer.endObject()
  }
}
