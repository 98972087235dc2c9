/*
 * Reads and writes a RankPlayer as a JSON object with four nullable Long fields and a nested user.
 * fromJson starts from a fresh RankPlayer and overwrites only the properties whose names it meets,
 * in any order. toJson writes the five names in a fixed order and hands each value, null or not,
 * to its adapter. One Long adapter is shared by all four numeric fields.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.kakao.playball.domain.model.user.User

/** [JsonAdapter] for [RankPlayer]: a missing key keeps the property's default. */
public class RankPlayerJsonAdapter(moshi: Moshi) : JsonAdapter<RankPlayer>() {
  /**
   * selectName returns a name's position in this list, which the when in fromJson maps to a
   * property, for example "score" gives 3; reorder both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "playtime", "chattingCount", "score", "user")

  /**
   * The boxed Long type lets a JSON null read back as null rather than failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(RankPlayer)"

  override fun fromJson(reader: JsonReader): RankPlayer {
    val value = RankPlayer()
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch just assigns, so if a name appears twice, the later value wins.
      when (reader.selectName(options)) {
        0 -> value.userId = nullableLongAdapter.fromJson(reader)
        1 -> value.playtime = nullableLongAdapter.fromJson(reader)
        2 -> value.chattingCount = nullableLongAdapter.fromJson(reader)
        3 -> value.score = nullableLongAdapter.fromJson(reader)
        4 -> value.user = nullableUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return value
  }

  override fun toJson(writer: JsonWriter, value_: RankPlayer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("playtime")
    nullableLongAdapter.toJson(writer, value_.playtime)
    writer.name("chattingCount")
    nullableLongAdapter.toJson(writer, value_.chattingCount)
    writer.name("score")
    nullableLongAdapter.toJson(writer, value_.score)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
