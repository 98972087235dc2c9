/*
 * Reads and writes LiveLinkResult as a JSON object with six keys, passing each value to a Moshi
 * adapter looked up once in the constructor. fromJson collects the values into locals and uses a
 * bit mask to track which of the mask-tracked keys appeared. If all of them did, it calls the
 * primary constructor. Otherwise it calls the default-arguments constructor, found by reflection
 * and cached in constructorRef. toJson writes the keys in the same fixed order each time.
 */
package com.kakao.tv.player.model.klimt

import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.impression.LiveLink
import com.kakao.tv.player.model.rating.Rating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import java.lang.reflect.Constructor

internal class LiveLinkResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveLinkResult>() {

  /**
   * The position in this list is the branch number that selectName returns in fromJson. The key
   * "kakaoLink" fills the kakaoLinkMeta property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "liveLink", "kakaoLink", "shouldShowHDLabel", "rating", "nextItemUrl", "relatedItemUrl")

  private val nullableLiveLinkAdapter: JsonAdapter<LiveLink?> = moshi.adapter(LiveLink::class.java,
      emptySet(), "liveLink")

  private val nullableKakaoLinkMetaAdapter: JsonAdapter<KakaoLinkMeta?> =
      moshi.adapter(KakaoLinkMeta::class.java, emptySet(), "kakaoLinkMeta")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowHDLabel")

  private val nullableRatingAdapter: JsonAdapter<Rating?> = moshi.adapter(Rating::class.java,
      emptySet(), "rating")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextItemUrl")

  /**
   * Looked up on first need and kept for later calls. Two threads may both look it up, and either
   * result is stored.
   */
  @Volatile
  private var constructorRef: Constructor<LiveLinkResult>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LiveLinkResult").append(')')
    }

  override fun fromJson(reader: JsonReader): LiveLinkResult {
    var liveLink: LiveLink? = null
    var kakaoLinkMeta: KakaoLinkMeta? = null
    var shouldShowHDLabel: Boolean? = null
    var rating: Rating? = null
    var nextItemUrl: String? = null
    var relatedItemUrl: String? = null
    // All bits start set. Keys 0, 1 and 3 each clear their own bit, and the other three keys leave
    // the mask unchanged. A key present with an explicit JSON null still clears its bit, so null
    // is passed instead of the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their whole value, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          liveLink = nullableLiveLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          kakaoLinkMeta = nullableKakaoLinkMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          shouldShowHDLabel = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          rating = nullableRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          nextItemUrl = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          relatedItemUrl = nullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // 0xfffffff4 means bits 0, 1 and 3 are all cleared. For example, an object with only liveLink
    // and rating gives -1 & ~1 & ~8 = 0xfffffff6, so the reflective path runs and kakaoLinkMeta
    // takes its declared default.
    if (mask0 == 0xfffffff4.toInt()) {
      return LiveLinkResult(
          liveLink,
          kakaoLinkMeta,
          shouldShowHDLabel,
          rating,
          nextItemUrl,
          relatedItemUrl
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor =
            LiveLinkResult::class.java.getDeclaredConstructor(LiveLink::class.java,
                KakaoLinkMeta::class.java, Boolean::class.javaObjectType, Rating::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
              }
      }
      // The trailing arguments are the mask, whose set bits select declared defaults, and null for
      // the marker parameter.
      return localConstructor.newInstance(
          liveLink,
          kakaoLinkMeta,
          shouldShowHDLabel,
          rating,
          nextItemUrl,
          relatedItemUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LiveLinkResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveLink")
    nullableLiveLinkAdapter.toJson(writer, value.liveLink)
    writer.name("kakaoLink")
    nullableKakaoLinkMetaAdapter.toJson(writer, value.kakaoLinkMeta)
    writer.name("shouldShowHDLabel")
    nullableBooleanAdapter.toJson(writer, value.shouldShowHDLabel)
    writer.name("rating")
    nullableRatingAdapter.toJson(writer, value.rating)
    writer.name("nextItemUrl")
    nullableStringAdapter.toJson(writer, value.nextItemUrl)
    writer.name("relatedItemUrl")
    nullableStringAdapter.toJson(writer, value.relatedItemUrl)
    writer.endObject()
  }
}
