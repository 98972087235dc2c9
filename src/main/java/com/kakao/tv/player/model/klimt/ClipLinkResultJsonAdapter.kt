/*
 * Reads and writes ClipLinkResult as a JSON object of seven keys. fromJson walks the keys once and
 * stores each value in a local. For each of the three properties with defaults (clipLink,
 * kakaoLinkMeta, rating) it also clears a mask bit. Once the object closes, the mask decides
 * between the plain constructor and a cached reflective default-argument constructor.
 * isCanAutoPlayAtFeed has no default, so a missing value throws. toJson writes all seven keys in a
 * fixed order.
 */
package com.kakao.tv.player.model.klimt

import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.impression.ClipLink
import com.kakao.tv.player.model.rating.Rating
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ClipLinkResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClipLinkResult>() {
  /**
   * The index selectName returns is the position in this list, and the when branches below rely on
   * that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("clipLink", "canAutoPlayAtFeed",
      "kakaoLink", "shouldShowHDLabel", "rating", "nextItemUrl", "relatedItemUrl")

  private val nullableClipLinkAdapter: JsonAdapter<ClipLink?> =
      moshi.adapter(ClipLink::class.java, emptySet(), "clipLink")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isCanAutoPlayAtFeed")

  private val nullableKakaoLinkMetaAdapter: JsonAdapter<KakaoLinkMeta?> =
      moshi.adapter(KakaoLinkMeta::class.java, emptySet(), "kakaoLinkMeta")

  /**
   * Uses the boxed Boolean type, so a JSON null is read as null for shouldShowHDLabel.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "shouldShowHDLabel")

  private val nullableRatingAdapter: JsonAdapter<Rating?> = moshi.adapter(Rating::class.java,
      emptySet(), "rating")

  /**
   * Shared by nextItemUrl and relatedItemUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextItemUrl")

  /**
   * Holds the reflective default-argument constructor, looked up on first need and reused. It is
   * volatile so that a reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<ClipLinkResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ClipLinkResult)"

  override fun fromJson(reader: JsonReader): ClipLinkResult {
    var clipLink: ClipLink? = null
    var isCanAutoPlayAtFeed: Boolean? = null
    var kakaoLinkMeta: KakaoLinkMeta? = null
    var shouldShowHDLabel: Boolean? = null
    var rating: Rating? = null
    var nextItemUrl: String? = null
    var relatedItemUrl: String? = null
    // -1 sets all bits. A set bit at a parameter's position tells the default-argument constructor
    // to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    // A key that appears twice keeps its last value, since each branch overwrites its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          clipLink = nullableClipLinkAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // This value is required and has no default. If the key is absent, the local stays null
          // and construction below throws missingProperty.
          isCanAutoPlayAtFeed = booleanAdapter.fromJson(reader) ?:
              throw JsonUtil.unexpectedNull("isCanAutoPlayAtFeed", "canAutoPlayAtFeed", reader)
        }
        2 -> {
          kakaoLinkMeta = nullableKakaoLinkMetaAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // This parameter has no default, so an absent key simply leaves null.
        3 -> {
          // $mask is unchanged
          shouldShowHDLabel = nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          rating = nullableRatingAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // $mask is unchanged
          nextItemUrl = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          // $mask is unchanged
          relatedItemUrl = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values, including nested objects.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffea has bits 0, 2 and 4 cleared, so all three defaulted keys were read. If rating is
    // missing, mask0 is 0xfffffffa, bit 4 stays set and the reflective path gives rating its
    // default of null.
    if (mask0 == 0xffffffea.toInt()) {
      return ClipLinkResult(
          clipLink = clipLink,
          isCanAutoPlayAtFeed = isCanAutoPlayAtFeed ?: throw JsonUtil.missingProperty("isCanAutoPlayAtFeed",
              "canAutoPlayAtFeed", reader),
          kakaoLinkMeta = kakaoLinkMeta,
          shouldShowHDLabel = shouldShowHDLabel,
          rating = rating,
          nextItemUrl = nextItemUrl,
          relatedItemUrl = relatedItemUrl
      )
    } else {
      // The parameter types must match the constructor order exactly, followed by the int mask and
      // the marker.
      val localConstructor = this.constructorRef ?:
          ClipLinkResult::class.java.getDeclaredConstructor(ClipLink::class.java,
          Boolean::class.javaPrimitiveType, KakaoLinkMeta::class.java,
          Boolean::class.javaObjectType, Rating::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      return localConstructor.newInstance(
          clipLink,
          isCanAutoPlayAtFeed ?: throw JsonUtil.missingProperty("isCanAutoPlayAtFeed", "canAutoPlayAtFeed",
              reader),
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

  override fun toJson(writer: JsonWriter, value_: ClipLinkResult?) {
    // Null values are refused here; wrapping this adapter with nullSafe() lets it accept them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clipLink")
    nullableClipLinkAdapter.toJson(writer, value_.clipLink)
    writer.name("canAutoPlayAtFeed")
    booleanAdapter.toJson(writer, value_.isCanAutoPlayAtFeed)
    writer.name("kakaoLink")
    nullableKakaoLinkMetaAdapter.toJson(writer, value_.kakaoLinkMeta)
    writer.name("shouldShowHDLabel")
    nullableBooleanAdapter.toJson(writer, value_.shouldShowHDLabel)
    writer.name("rating")
    nullableRatingAdapter.toJson(writer, value_.rating)
    writer.name("nextItemUrl")
    nullableStringAdapter.toJson(writer, value_.nextItemUrl)
    writer.name("relatedItemUrl")
    nullableStringAdapter.toJson(writer, value_.relatedItemUrl)
    writer.endObject()
  }
}
