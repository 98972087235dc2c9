/*
 * Reads and writes ChatMessageText as a JSON object whose "msg" and "emoticon" keys are both
 * optional, each decoded by a nullable adapter taken from the Moshi instance. fromJson clears one
 * bit in a mask for each key it sees. If both keys were seen, it calls the plain constructor.
 * Otherwise it calls the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef, so absent keys get the class's declared defaults instead of null. toJson always
 * writes both keys, nulls included.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util as JsonUtil

class ChatMessageTextJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageText>() {
  /**
   * The order here fixes the indexes selectName returns: 0 for "msg", 1 for "emoticon", and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "emoticon")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")

  private val nullableChatEmoticonAdapter: JsonAdapter<ChatEmoticon?> =
      moshi.adapter(ChatEmoticon::class.java, emptySet(), "emoticon")

  /**
   * Filled on the first fromJson call that needs it and reused after that; concurrent first calls
   * may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<ChatMessageText>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ChatMessageText)"

  override fun fromJson(reader: JsonReader): ChatMessageText {
    var msg: String? = null
    var emoticon: ChatEmoticon? = null
    // Each bit still set marks a property that was absent from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          emoticon = nullableChatEmoticonAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared, even if their values were
    // null.
    if (mask0 == -4) {
      return ChatMessageText(
        msg = msg,
        emoticon = emoticon
      )
    }
    // Some properties are missing: let the synthetic defaults constructor fill them in.
    val localConstructor: Constructor<ChatMessageText> = this.constructorRef
        ?: ChatMessageText::class.java.getDeclaredConstructor(String::class.java,
            ChatEmoticon::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter; e.g. JSON with only "msg" leaves mask0 at -2,
    // and the still-set bit 1 makes the constructor use emoticon's default.
    return localConstructor.newInstance(msg, emoticon, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessageText?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value_.msg)
    writer.name("emoticon")
    nullableChatEmoticonAdapter.toJson(writer, value_.emoticon)
    writer.endObject()
  }
}
