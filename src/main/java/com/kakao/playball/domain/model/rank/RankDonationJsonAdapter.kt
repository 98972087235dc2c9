/*
 * Reads and writes a RankDonation of four long values and a nested User through Moshi. One long
 * adapter serves userId, amount, cookieCount and percent. fromJson starts from RankDonation() and
 * keeps a property's current value when its name is absent or the read gives null; user is the
 * exception and takes a null as it is. toJson writes all five names in the order of options.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.kakao.playball.domain.model.user.User

/** [JsonAdapter] for [RankDonation]: a missing key keeps the property's default. */
public class RankDonationJsonAdapter(moshi: Moshi) : JsonAdapter<RankDonation>() {
  /**
   * Index order matters here: case 3 in fromJson is percent. So for {"percent":40}, only percent
   * changes, to 40, and the other four properties keep their defaults.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "amount", "cookieCount", "percent", "user")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userId")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(User::class.java, emptySet(), "user")

  override fun toString(): String = "GeneratedJsonAdapter(RankDonation)"

  override fun fromJson(reader: JsonReader): RankDonation {
    val value = RankDonation()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value.userId = longAdapter.fromJson(reader) ?: value.userId
        1 -> value.amount = longAdapter.fromJson(reader) ?: value.amount
        2 -> value.cookieCount = longAdapter.fromJson(reader) ?: value.cookieCount
        3 -> value.percent = longAdapter.fromJson(reader) ?: value.percent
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

  override fun toJson(writer: JsonWriter, value_: RankDonation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    longAdapter.toJson(writer, value_.userId)
    writer.name("amount")
    longAdapter.toJson(writer, value_.amount)
    writer.name("cookieCount")
    longAdapter.toJson(writer, value_.cookieCount)
    writer.name("percent")
    longAdapter.toJson(writer, value_.percent)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.endObject()
  }
}
