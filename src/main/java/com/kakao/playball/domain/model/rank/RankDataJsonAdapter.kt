/*
 * Reads and writes a generic RankData<T> made of a list of T, a hasMore flag and an ExtraData. The
 * element type cannot be known from the class, so the constructor takes it as types[0] and builds
 * the list adapter from it. types must hold at least one entry, or construction fails. fromJson
 * fills a fresh RankData<T>, and toJson writes all three names.
 */
package com.kakao.playball.domain.model.rank

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/** [JsonAdapter] for [RankData]: a missing key keeps the property's default. */
public class RankDataJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<RankData<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("list", "hasMore", "extra")

  private val nullableListAdapter: JsonAdapter<MutableList<T>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, types[0]), emptySet(), "list")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

  private val nullableExtraDataAdapter: JsonAdapter<ExtraData?> = moshi.adapter(ExtraData::class.java, emptySet(), "extra")

  override fun toString(): String = "GeneratedJsonAdapter(RankData)"

  override fun fromJson(reader: JsonReader): RankData<T> {
    val value = RankData<T>()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // list and extra take whatever the adapters return, null included, while hasMore keeps its
        // current value on a null read.
        0 -> value.list = nullableListAdapter.fromJson(reader)
        1 -> value.hasMore = booleanAdapter.fromJson(reader) ?: value.hasMore
        2 -> value.extra = nullableExtraDataAdapter.fromJson(reader)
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

  override fun toJson(writer: JsonWriter, value_: RankData<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    // The list adapter writes each element with the adapter Moshi found for types[0].
    nullableListAdapter.toJson(writer, value_.list)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.name("extra")
    nullableExtraDataAdapter.toJson(writer, value_.extra)
    writer.endObject()
  }
}
