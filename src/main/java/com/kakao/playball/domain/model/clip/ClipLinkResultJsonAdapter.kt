/*
 * Converts ClipLinkResult to and from JSON objects with Moshi, handing each value to a Moshi
 * adapter fetched once in the constructor. fromJson matches keys against options by index and
 * gathers values into locals. It records in mask0 which of the ten constructor parameters were
 * read, then builds the object through the primary constructor or a defaults constructor found by
 * reflection. linkData and headers are assigned as properties afterwards. toJson writes the same
 * twelve keys in the same order, so its output reads back through fromJson.
 */
package com.kakao.playball.domain.model.clip

import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.tv.player.model.KakaoLinkMeta
import com.kakao.tv.player.model.rating.RatingValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ClipLinkResultJsonAdapter(moshi: Moshi) : JsonAdapter<ClipLinkResult>() {
    /**
     * The position of each name is the index selectName returns in fromJson, so reordering this
     * list means renumbering the when branches; "kakaoLink" is the key for the kakaoLinkMeta
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("canAutoPlayAtFeed",
            "clipLink", "restorePosition", "isPlaybackComplete", "ratingValue", "playingInfo",
            "uuid", "tid", "startTime", "kakaoLink", "linkData", "headers")

    /**
     * Shared by canAutoPlayAtFeed and isPlaybackComplete; because it is non-null, a JSON null for
     * either field becomes an unexpectedNull error in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            kotlin.collections.emptySet(), "canAutoPlayAtFeed")

    private val nullableClipLinkAdapter: JsonAdapter<ClipLink?> = moshi.adapter(ClipLink::class.java,
            kotlin.collections.emptySet(), "clipLink")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            kotlin.collections.emptySet(), "restorePosition")

    private val nullableRatingValueAdapter: JsonAdapter<RatingValue?> = moshi.adapter(RatingValue::class.java,
            kotlin.collections.emptySet(), "ratingValue")

    private val nullablePlayingInfoAdapter: JsonAdapter<PlayingInfo?> = moshi.adapter(PlayingInfo::class.java,
            kotlin.collections.emptySet(), "playingInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "uuid")

    private val nullableKakaoLinkMetaAdapter: JsonAdapter<KakaoLinkMeta?> = moshi.adapter(KakaoLinkMeta::class.java,
            kotlin.collections.emptySet(), "kakaoLinkMeta")

    /**
     * Typed as Any, so linkData keeps whatever shape the JSON has, as Moshi's adapter for Object
     * produces it: maps, lists, strings, doubles, booleans or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
            kotlin.collections.emptySet(), "linkData")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(
            Map::class.java, String::class.java, String::class.java), kotlin.collections.emptySet(),
            "headers")

    @Volatile
    private var constructorRef: Constructor<ClipLinkResult>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ClipLinkResult)"

    override fun fromJson(reader: JsonReader): ClipLinkResult {
        // Non-null fields start at placeholder values; when their key is missing these are still
        // passed, but the set mask bit makes the defaults constructor use the declared default
        // instead.
        var canAutoPlayAtFeed: kotlin.Boolean? = false
        var clipLink: ClipLink? = null
        var restorePosition: kotlin.Long? = 0L
        var isPlaybackComplete: kotlin.Boolean? = false
        var ratingValue: RatingValue? = null
        var playingInfo: PlayingInfo? = null
        var uuid: kotlin.String? = null
        var tid: kotlin.String? = null
        var startTime: kotlin.String? = null
        var kakaoLinkMeta: KakaoLinkMeta? = null
        var linkData: Any? = null
        // linkData is not a constructor parameter, so this flag, not mask0, tells an explicit JSON
        // null apart from an absent key.
        var linkDataSet: kotlin.Boolean = false
        var headers: Map<kotlin.String, kotlin.String>? = null
        // All bits start set, and reading a constructor parameter clears bit n, where n is its
        // constructor position (0 for canAutoPlayAtFeed up to 9 for kakaoLinkMeta); a repeated key
        // clears the same bit again and its later value wins.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    canAutoPlayAtFeed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canAutoPlayAtFeed",
                            "canAutoPlayAtFeed", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    clipLink = nullableClipLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    restorePosition = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restorePosition",
                            "restorePosition", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isPlaybackComplete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPlaybackComplete",
                            "isPlaybackComplete", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    ratingValue = nullableRatingValueAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    playingInfo = nullablePlayingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    tid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    startTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    kakaoLinkMeta = nullableKakaoLinkMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    linkData = nullableAnyAdapter.fromJson(reader)
                    linkDataSet = true
                }
                // headers has no mask bit and rejects JSON null; an absent key leaves it null
                // here, so the object keeps its own value below.
                11 -> headers = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers",
                        "headers", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: ClipLinkResult
        // 0xfffffc00 has every bit set except bits 0 to 9, meaning all ten constructor keys were
        // read. For example, if only restorePosition is missing, mask0 ends as 0xfffffc04, bit 2
        // stays set, and the defaults constructor uses restorePosition's declared default.
        if (mask0 == 0xfffffc00.toInt()) {
            // Every constructor parameter was present, so the primary constructor can be used.
            result = ClipLinkResult(canAutoPlayAtFeed!!, clipLink, restorePosition!!, isPlaybackComplete!!,
                    ratingValue, playingInfo, uuid, tid, startTime, kakaoLinkMeta)
        } else {
            // Missing parameters take their defaults through the synthetic constructor.
            val localConstructor: Constructor<ClipLinkResult> = constructorRef
                    ?: ClipLinkResult::class.java.getDeclaredConstructor(Boolean::class.java,
                            ClipLink::class.java, Long::class.javaPrimitiveType, Boolean::class.java,
                            RatingValue::class.java, PlayingInfo::class.java, String::class.java,
                            String::class.java, String::class.java, KakaoLinkMeta::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Arguments follow the constructor order, then the mask, then null for the
            // DefaultConstructorMarker slot; reordering ClipLinkResult's parameters must be
            // mirrored both in the getDeclaredConstructor types and in this call.
            result = localConstructor.newInstance(canAutoPlayAtFeed, clipLink, restorePosition, isPlaybackComplete,
                    ratingValue, playingInfo, uuid, tid, startTime, kakaoLinkMeta, mask0, null)
        }
        // These two are properties outside the constructor, so they are assigned after
        // construction; when their keys are absent, the value the object was built with stays.
        result.linkData = if (linkDataSet) linkData else result.linkData
        result.headers = headers ?: result.headers
        return result
    }

    /**
     * Writes all twelve keys in options order; whether null values appear in the output depends on
     * the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ClipLinkResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canAutoPlayAtFeed")
        booleanAdapter.toJson(writer, value_.canAutoPlayAtFeed)
        writer.name("clipLink")
        nullableClipLinkAdapter.toJson(writer, value_.clipLink)
        writer.name("restorePosition")
        longAdapter.toJson(writer, value_.restorePosition)
        writer.name("isPlaybackComplete")
        booleanAdapter.toJson(writer, value_.isPlaybackComplete)
        writer.name("ratingValue")
        nullableRatingValueAdapter.toJson(writer, value_.ratingValue)
        writer.name("playingInfo")
        nullablePlayingInfoAdapter.toJson(writer, value_.playingInfo)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("tid")
        nullableStringAdapter.toJson(writer, value_.tid)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("kakaoLink")
        nullableKakaoLinkMetaAdapter.toJson(writer, value_.kakaoLinkMeta)
        writer.name("linkData")
        nullableAnyAdapter.toJson(writer, value_.linkData)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value_.headers)
        writer.endObject()
    }
}
