/*
 * Converts NextVideoLinkResult to and from a JSON object with one optional videoLink key. Reading
 * keeps the delegate's result for videoLink and skips every other key. Writing always emits the
 * videoLink key, even when its value is null.
 */
package com.kakao.tv.player.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

class NextVideoLinkResultJsonAdapter(moshi: Moshi) : JsonAdapter<NextVideoLinkResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("videoLink")

  private val nullableVideoLinkAdapter: JsonAdapter<VideoLink?> =
      moshi.adapter(VideoLink::class.java, emptySet(), "videoLink")

  override fun toString(): String = "GeneratedJsonAdapter(NextVideoLinkResult)"

  override fun fromJson(reader: JsonReader): NextVideoLinkResult? {
    reader.beginObject()
    var videoLink: VideoLink? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check here, unlike required fields: whatever the delegate returns is stored, and
        // an absent key leaves videoLink null.
        0 -> videoLink = nullableVideoLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextVideoLinkResult(videoLink = videoLink)
  }

  override fun toJson(writer: JsonWriter, value_: NextVideoLinkResult?) {
    // Only the wrapper itself must be non-null; a null videoLink inside it is handed to the
    // delegate.
    val value = Objects.requireNonNull<NextVideoLinkResult>(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("videoLink")
    nullableVideoLinkAdapter.toJson(writer, value.videoLink)
    writer.endObject()
  }
}
