/*
 * Converts a SearchChannel to and from a JSON object with the keys list, hasMore, totalCount,
 * extra and _links, handing each value to an adapter taken from the Moshi instance at
 * construction. Reading fills local holders in any key order and skips unknown keys; only after
 * the closing brace does it check that list and hasMore were given. Writing emits all five keys
 * every time, writing null for absent optional values.
 */
package com.kakao.playball.domain.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class SearchChannelJsonAdapter(moshi: Moshi) : JsonAdapter<SearchChannel>() {

  override fun toString(): String {
    return "GeneratedJsonAdapter(SearchChannel)"
  }

  /**
   * Positions 0 to 4 match the branches of the when in fromJson, so reordering here requires
   * reordering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "hasMore", "totalCount",
      "extra", "_links")

  private val listOfChannelAdapter: JsonAdapter<List<Channel>> = moshi.adapter(newParameterizedType(
      List::class.java, Channel::class.java), emptySet(), "list")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hasMore")

  /**
   * Requests the boxed Integer type, which Moshi pairs with a null-tolerant adapter, so totalCount
   * may be JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalCount")

  private val nullableExtraAdapter: JsonAdapter<Extra?> = moshi.adapter(Extra::class.java,
      emptySet(), "extra")

  private val nullablePaginateLinkAdapter: JsonAdapter<PaginateLink?> = moshi.adapter(
      PaginateLink::class.java, emptySet(), "_links")

  override fun fromJson(reader: JsonReader): SearchChannel {
    var list: List<Channel>? = null
    var hasMore: Boolean? = null
    var totalCount: Int? = null
    var extra: Extra? = null
    var _links: PaginateLink? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null list fails here with unexpectedNull, distinct from the
        // missingProperty error raised later when the key never appears.
        0 -> list = listOfChannelAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list",
            reader)
        1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasMore", "hasMore",
            reader)
        // JSON null and an absent key both leave totalCount null, so the three optional fields
        // cannot tell them apart.
        2 -> totalCount = nullableIntAdapter.fromJson(reader)
        3 -> extra = nullableExtraAdapter.fromJson(reader)
        4 -> _links = nullablePaginateLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Passes all five arguments, so no constructor default is used.
    return SearchChannel(
        list = list ?: throw missingProperty("list", "list", reader),
        hasMore = hasMore ?: throw missingProperty("hasMore", "hasMore", reader),
        totalCount = totalCount,
        extra = extra,
        _links = _links
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchChannel?) {
    if (value == null) {
      // Null is refused here; wrapping the adapter with nullSafe handles it before this point.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfChannelAdapter.toJson(writer, value.list)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.name("totalCount")
    nullableIntAdapter.toJson(writer, value.totalCount)
    writer.name("extra")
    nullableExtraAdapter.toJson(writer, value.extra)
    writer.name("_links")
    nullablePaginateLinkAdapter.toJson(writer, value._links)
    writer.endObject()
  }
}
