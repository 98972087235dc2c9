/*
 * Reads and writes ChatUserData as a JSON object with "name", "profileImageUrl" and "userId".
 * fromJson does not pass values to a constructor. It builds the object with the no-argument
 * constructor and then overwrites its mutable properties, but only for keys that actually
 * appeared. Absent keys keep whatever the constructor set. toJson writes all three keys, including
 * null strings.
 */
package com.kakao.playball.domain.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class ChatUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChatUserData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "profileImageUrl", "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  override fun toString(): String = "GeneratedJsonAdapter(ChatUserData)"

  override fun fromJson(reader: JsonReader): ChatUserData {
    var name: String? = null
    // These flags separate an absent key from an explicit null: with "name": null the property
    // becomes null, while without "name" it keeps its initial value.
    var nameSet = false
    var profileImageUrl: String? = null
    var profileImageUrlSet = false
    // No flag is needed here, because a JSON null throws during parsing; a null left after the
    // loop can only mean the key was absent.
    var userId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        1 -> {
          profileImageUrl = nullableStringAdapter.fromJson(reader)
          profileImageUrlSet = true
        }
        2 -> userId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("userId", "userId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = ChatUserData()
    result.name = if (nameSet) name else result.name
    result.profileImageUrl = if (profileImageUrlSet) profileImageUrl
    		else result.profileImageUrl
    // The Elvis fallback keeps the constructor's userId when the key was missing.
    result.userId = userId ?: result.userId
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ChatUserData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("profileImageUrl")
    nullableStringAdapter.toJson(writer, value_.profileImageUrl)
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
