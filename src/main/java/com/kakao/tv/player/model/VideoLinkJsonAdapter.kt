/*
 * Converts VideoLink objects to and from JSON objects with Moshi, using one delegate adapter per
 * property type. fromJson collects each recognised key into a local and builds the VideoLink only
 * after the closing brace, so a missing required value is found once the whole object is read. Six
 * properties are required and fail on null or absence, while episodeTitle, isFullVod and
 * feedbackData may be null or absent. toJson writes all nine keys in a fixed order.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil

class VideoLinkJsonAdapter(moshi: Moshi) : JsonAdapter<VideoLink>() {
  /**
   * The key order here fixes the indices that selectName returns in fromJson, so adding or moving
   * a name means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "episodeTitle",
      "videoType", "videoId", "videoUrl", "thumbnailUrl", "durationText", "isFullVod",
      "feedbackData")

  /**
   * All five non-null string properties share this adapter; a JSON null read through it comes back
   * as null, so fromJson checks each read for null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "episodeTitle")

  private val videoTypeAdapter: JsonAdapter<VideoType?> = moshi.adapter(VideoType::class.java,
      emptySet(), "videoType")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFullVod")

  private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
      moshi.adapter(FeedbackData::class.java, emptySet(), "feedbackData")

  override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("VideoLink").append(')') }

  override fun fromJson(reader: JsonReader): VideoLink {
    // Every local starts null, so a required local that is still null after the loop means its key
    // never appeared.
    var title: String? = null
    var episodeTitle: String? = null
    var videoType: VideoType? = null
    var videoId: String? = null
    var videoUrl: String? = null
    var thumbnailUrl: String? = null
    var durationText: String? = null
    var isFullVod: Boolean? = null
    var feedbackData: FeedbackData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is read again, and its last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here at once and names the key, rather
        // than failing at construction.
        0 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
        // Optional values stay null both when the key is absent and when it holds JSON null.
        1 -> episodeTitle = nullableStringAdapter.fromJson(reader)
        2 -> videoType = videoTypeAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("videoType",
            "videoType", reader)
        3 -> videoId = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("videoId", "videoId",
            reader)
        4 -> videoUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("videoUrl",
            "videoUrl", reader)
        5 -> thumbnailUrl = stringAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
        6 -> durationText = stringAdapter.fromJson(reader) ?:
            throw JsonUtil.unexpectedNull("durationText", "durationText", reader)
        7 -> isFullVod = nullableBooleanAdapter.fromJson(reader)
        8 -> feedbackData = nullableFeedbackDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Required properties are checked only after endObject, in constructor order, so for input
    // {"title":"a"} the first failure is missingProperty for videoType.
    reader.endObject()
    return VideoLink(
        title = title ?: throw JsonUtil.missingProperty("title", "title", reader),
        episodeTitle = episodeTitle,
        videoType = videoType ?: throw JsonUtil.missingProperty("videoType", "videoType", reader),
        videoId = videoId ?: throw JsonUtil.missingProperty("videoId", "videoId", reader),
        videoUrl = videoUrl ?: throw JsonUtil.missingProperty("videoUrl", "videoUrl", reader),
        thumbnailUrl = thumbnailUrl ?: throw JsonUtil.missingProperty("thumbnailUrl", "thumbnailUrl",
            reader),
        durationText = durationText ?: throw JsonUtil.missingProperty("durationText", "durationText",
            reader),
        isFullVod = isFullVod,
        feedbackData = feedbackData
    )
  }

  override fun toJson(writer: JsonWriter, value_: VideoLink?) {
    if (value_ == null) {
      // A null VideoLink cannot be written directly; a caller that needs JSON null uses nullSafe()
      // on this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("episodeTitle")
    nullableStringAdapter.toJson(writer, value_.episodeTitle)
    writer.name("videoType")
    videoTypeAdapter.toJson(writer, value_.videoType)
    writer.name("videoId")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("videoUrl")
    stringAdapter.toJson(writer, value_.videoUrl)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("durationText")
    stringAdapter.toJson(writer, value_.durationText)
    writer.name("isFullVod")
    // Null optional values go to the delegate adapters, which write JSON null; whether the key is
    // then kept depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.isFullVod)
    writer.name("feedbackData")
    nullableFeedbackDataAdapter.toJson(writer, value_.feedbackData)
    writer.endObject()
  }
}
