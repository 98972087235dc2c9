/*
 * Converts a SearchResult to and from a JSON object holding three paginated lists: channels, live
 * links and clip links. Each list has its own adapter built from a parameterized Paginated type,
 * so Moshi knows the element type despite erasure. fromJson fills a fresh SearchResult from keys
 * in any order and drops names it does not know. toJson writes the three names in a fixed order.
 */
package com.kakao.playball.domain.model.search

import com.kakao.playball.domain.model.Paginated
import com.kakao.playball.domain.model.channel.Channel
import com.kakao.playball.domain.model.clip.ClipLink
import com.kakao.playball.domain.model.live.LiveLink
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

/**
 * The total search's three pages. A missing key keeps its default, an empty page; an explicit
 * null stores null.
 */
class SearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResult>() {

  override fun toString(): String = "GeneratedJsonAdapter(SearchResult)"

  /**
   * The index of each name here is what selectName returns in fromJson, for example "liveLinkList"
   * gives 1; this list and the when branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelList", "liveLinkList",
      "clipLinkList")

  private val channelsAdapter: JsonAdapter<Paginated<Channel>?> = moshi.adapter(
      newParameterizedType(Paginated::class.java, Channel::class.java), emptySet(), "channelList")

  private val livesAdapter: JsonAdapter<Paginated<LiveLink>?> = moshi.adapter(
      newParameterizedType(Paginated::class.java, LiveLink::class.java), emptySet(), "liveLinkList")

  private val clipsAdapter: JsonAdapter<Paginated<ClipLink>?> = moshi.adapter(
      newParameterizedType(Paginated::class.java, ClipLink::class.java), emptySet(), "clipLinkList")

  override fun fromJson(reader: JsonReader): SearchResult {
    val result = SearchResult()
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and replaces the earlier value.
      when (reader.selectName(options)) {
        0 -> result.channelList = channelsAdapter.fromJson(reader)
        1 -> result.liveLinkList = livesAdapter.fromJson(reader)
        2 -> result.clipLinkList = clipsAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and its whole value, nested objects included, leaves the reader
          // on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return result
  }

  override fun toJson(writer: JsonWriter, value: SearchResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelList")
    channelsAdapter.toJson(writer, value.channelList)
    writer.name("liveLinkList")
    livesAdapter.toJson(writer, value.liveLinkList)
    writer.name("clipLinkList")
    clipsAdapter.toJson(writer, value.clipLinkList)
    writer.endObject()
  }
}
