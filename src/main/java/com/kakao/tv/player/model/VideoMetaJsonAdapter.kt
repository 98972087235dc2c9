/*
 * Converts between a JSON object and VideoMeta through Moshi, reading and writing the same 39
 * keys. The constructor asks the given Moshi for one delegate adapter per value type, and both
 * fromJson and toJson hand each field to the matching delegate. fromJson gathers recognized keys
 * into locals, skips unknown ones, and builds VideoMeta only after the closing brace, failing if
 * any of six required fields (videoId, programId, videoType, playCount, likeCount, ratingAge) is
 * absent or null. toJson writes the keys back in the options order, so each value is found under
 * the same name on both sides.
 */
package com.kakao.tv.player.model

import com.kakao.tv.player.model.enums.VideoType
import com.kakao.tv.player.model.toros.FeedbackData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.Types as TypeUtil

/**
 * [VideoMeta]에 대한 json 매핑을 제공한다.
 */
internal class VideoMetaJsonAdapter(moshi: Moshi) : JsonAdapter<VideoMeta?>() {

    /**
     * selectName returns a name's position in this list, and the when branches in fromJson are
     * keyed by those positions, so this order must stay in step with them: inserting a name shifts
     * every later branch. For example "ratingAge" is index 12 and "resumePlayback" is 13.
     */
    private val options = JsonReader.Options.of(
        "videoId",
        "programId",
        "videoType",
        "playCount",
        "likeCount",
        "ccuCountText",
        "title",
        "programTitle",
        "programTitleImageUrl",
        "programProfileUrl",
        "episodeTitle",
        "synopsis",
        "ratingAge",
        "resumePlayback",
        "thumbnailUrl",
        "durationText",
        "videoLabel",
        "crew",
        "like",
        "status",
        "premiereTime",
        "linkList",
        "programUrl",
        "videoUrl",
        "purchaseInfo",
        "isFree",
        "feedbackData",
        "playlistVideoIndex",
        "tags",
        "isOriginal",
        "isFullVod",
        "comment",
        "wasLive",
        "isUserPurchaseValid",
        "userPurchaseDate",
        "userPurchaseExpireDate",
        "userPurchaseStatusMessage",
        "channelId",
        "videoDescription"
    )
    /**
     * The string passed last to moshi.adapter is only a label for Moshi's diagnostics; this one
     * adapter serves videoId, programId, playCount and likeCount, and is requested for the
     * primitive long type because all four are required.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(), "videoId"
    )
    /**
     * Used only for the required videoType; fromJson throws when it yields null.
     */
    private val videoTypeAdapter: JsonAdapter<VideoType?> =
        moshi.adapter(VideoType::class.java, emptySet(), "videoType")
    /**
     * Shared by every optional string field, on both read and write.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ccuCountText")
    /**
     * Primitive int adapter, used only for the required ratingAge.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "ratingAge")
    /**
     * Boxed Integer type, so JSON null reads as null instead of failing; shared by
     * resumePlaybackPercent and playlistVideoIndex.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "resumePlaybackPercent")
    /**
     * videoLabel has no fixed shape: Moshi's adapter for Any yields whatever the JSON holds (map,
     * list, string, number or boolean) and writes it back the same way.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "videoLabel")
    private val nullableCrewAdapter: JsonAdapter<VideoMeta.Crew?> =
        moshi.adapter(VideoMeta.Crew::class.java, emptySet(), "crew")
    private val nullableLikeAdapter: JsonAdapter<VideoMeta.Like?> =
        moshi.adapter(VideoMeta.Like::class.java, emptySet(), "like")
    /**
     * List<Link> has to be built as a parameterized Type because a class literal cannot carry the
     * element type.
     */
    private val nullableListOfLinkAdapter: JsonAdapter<List<VideoMeta.Link>?> =
        moshi.adapter(
            TypeUtil.newParameterizedType(List::class.java, VideoMeta.Link::class.java),
            emptySet(), "linkList"
        )
    private val nullablePurchaseInfoAdapter: JsonAdapter<VideoMeta.PurchaseInfo?> =
        moshi.adapter(VideoMeta.PurchaseInfo::class.java, emptySet(), "purchaseInfo")
    /**
     * Boxed Boolean shared by isFree, isOriginal, isFullVod, wasLive and isUserPurchaseValid; all
     * five stay optional.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isFree"
        )
    private val nullableFeedbackDataAdapter: JsonAdapter<FeedbackData?> =
        moshi.adapter(
            FeedbackData::class.java,
            emptySet(), "feedbackData"
        )
    /**
     * Typed with nullable elements because JSON arrays may hold null; fromJson later casts the
     * list to List<String>? without checking its elements.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(
            TypeUtil.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags"
        )
    private val nullableCommentAdapter: JsonAdapter<VideoMeta.Comment?> =
        moshi.adapter(
            VideoMeta.Comment::class.java,
            emptySet(), "comment"
        )
    /**
     * Only channelId uses a boxed Long, making it the one optional long; the ids and counts go
     * through longAdapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(), "channelId"
        )

    /**
     * Consumes exactly one JSON object from reader, which must be positioned at an object, and
     * always returns a non-null VideoMeta or throws.
     */
    override fun fromJson(reader: JsonReader): VideoMeta {
        // All locals start null; after the loop, null on a required field means its key never
        // appeared, while on an optional field it means absent or explicitly null.
        var videoId: Long? = null
        var programId: Long? = null
        var videoType: VideoType? = null
        var playCount: Long? = null
        var likeCount: Long? = null
        var ccuCountText: String? = null
        var title: String? = null
        var programTitle: String? = null
        var programTitleImageUrl: String? = null
        var programProfileUrl: String? = null
        var episodeTitle: String? = null
        var synopsis: String? = null
        var ratingAge: Int? = null
        var resumePlaybackPercent: Int? = null
        var thumbnailUrl: String? = null
        var durationText: String? = null
        var videoLabel: Any? = null
        var crew: VideoMeta.Crew? = null
        var like: VideoMeta.Like? = null
        var status: String? = null
        var premiereTime: String? = null
        var linkList: List<VideoMeta.Link>? = null
        var programUrl: String? = null
        var videoUrl: String? = null
        var purchaseInfo: VideoMeta.PurchaseInfo? = null
        var isFree: Boolean? = null
        var feedbackData: FeedbackData? = null
        var playlistVideoIndex: Int? = null
        var tags: List<String?>? = null
        var isOriginal: Boolean? = null
        var isFullVod: Boolean? = null
        var comment: VideoMeta.Comment? = null
        var wasLive: Boolean? = null
        var isUserPurchaseValid: Boolean? = null
        var userPurchaseDate: String? = null
        var userPurchaseExpireDate: String? = null
        var userPurchaseStatusMessage: String? = null
        var channelId: Long? = null
        var videoDescription: String? = null
        reader.beginObject()
        // If a key repeats, each occurrence overwrites the local, so the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized names are dropped together with their values, so extra keys in
                    // the payload never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // Required field: a null from the delegate throws unexpectedNull at once, naming
                // the key; a key that is simply absent is caught later by missingProperty.
                0 -> videoId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "videoId", "videoId", reader
                    )

                1 -> programId = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "programId", "programId", reader
                    )

                2 -> videoType = videoTypeAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "videoType", "videoType", reader
                    )

                3 -> playCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "playCount", "playCount", reader
                    )

                4 -> likeCount = longAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "likeCount", "likeCount", reader
                    )

                // Optional strings keep null as is and reach VideoMeta unchanged.
                5 -> ccuCountText = nullableStringAdapter.fromJson(reader)
                6 -> title = nullableStringAdapter.fromJson(reader)
                7 -> programTitle = nullableStringAdapter.fromJson(reader)
                8 -> programTitleImageUrl = nullableStringAdapter.fromJson(reader)
                9 -> programProfileUrl = nullableStringAdapter.fromJson(reader)
                10 -> episodeTitle = nullableStringAdapter.fromJson(reader)
                11 -> synopsis = nullableStringAdapter.fromJson(reader)
                // ratingAge is required like the ids; isAdultOnly compares it against 18.
                12 -> ratingAge = intAdapter.fromJson(reader)
                    ?: throw JsonUtil.unexpectedNull(
                        "ratingAge", "ratingAge", reader
                    )

                // The JSON key "resumePlayback" fills resumePlaybackPercent; toJson writes it back
                // under that same key.
                13 -> resumePlaybackPercent = nullableIntAdapter.fromJson(reader)
                14 -> thumbnailUrl = nullableStringAdapter.fromJson(reader)
                15 -> durationText = nullableStringAdapter.fromJson(reader)
                // Kept as the raw structure Moshi produced, with no type check.
                16 -> videoLabel = nullableAnyAdapter.fromJson(reader)
                17 -> crew = nullableCrewAdapter.fromJson(reader)
                18 -> like = nullableLikeAdapter.fromJson(reader)
                19 -> status = nullableStringAdapter.fromJson(reader)
                20 -> premiereTime = nullableStringAdapter.fromJson(reader)
                21 -> linkList = nullableListOfLinkAdapter.fromJson(reader)
                22 -> programUrl = nullableStringAdapter.fromJson(reader)
                23 -> videoUrl = nullableStringAdapter.fromJson(reader)
                24 -> purchaseInfo = nullablePurchaseInfoAdapter.fromJson(reader)
                25 -> isFree = nullableBooleanAdapter.fromJson(reader)
                26 -> feedbackData = nullableFeedbackDataAdapter.fromJson(reader)
                27 -> playlistVideoIndex = nullableIntAdapter.fromJson(reader)
                28 -> tags = nullableListOfStringAdapter.fromJson(reader)
                29 -> isOriginal = nullableBooleanAdapter.fromJson(reader)
                30 -> isFullVod = nullableBooleanAdapter.fromJson(reader)
                31 -> comment = nullableCommentAdapter.fromJson(reader)
                32 -> wasLive = nullableBooleanAdapter.fromJson(reader)
                33 -> isUserPurchaseValid = nullableBooleanAdapter.fromJson(reader)
                34 -> userPurchaseDate = nullableStringAdapter.fromJson(reader)
                35 -> userPurchaseExpireDate = nullableStringAdapter.fromJson(reader)
                36 -> userPurchaseStatusMessage = nullableStringAdapter.fromJson(reader)
                // channelId is optional, unlike the other id fields.
                37 -> channelId = nullableLongAdapter.fromJson(reader)
                38 -> videoDescription = nullableStringAdapter.fromJson(reader)
                else -> Unit
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        reader.endObject()
        // Named arguments are evaluated top to bottom, so when several required keys are missing
        // the earliest one in this list is reported; e.g. missing both playCount and ratingAge
        // reports playCount. tags is cast unchecked, so null elements read from JSON stay in the
        // list.
        return VideoMeta(
            videoId = videoId
                ?: throw JsonUtil.missingProperty(
                    "videoId", "videoId", reader
                ),
            programId = programId
                ?: throw JsonUtil.missingProperty(
                    "programId", "programId", reader
                ),
            videoType = videoType
                ?: throw JsonUtil.missingProperty(
                    "videoType", "videoType", reader
                ),
            playCount = playCount
                ?: throw JsonUtil.missingProperty(
                    "playCount", "playCount", reader
                ),
            likeCount = likeCount
                ?: throw JsonUtil.missingProperty(
                    "likeCount", "likeCount", reader
                ),
            ccuCountText = ccuCountText,
            title = title,
            programTitle = programTitle,
            programTitleImageUrl = programTitleImageUrl,
            programProfileUrl = programProfileUrl,
            episodeTitle = episodeTitle,
            synopsis = synopsis,
            ratingAge = ratingAge
                ?: throw JsonUtil.missingProperty(
                    "ratingAge", "ratingAge", reader
                ),
            resumePlaybackPercent = resumePlaybackPercent,
            thumbnailUrl = thumbnailUrl,
            durationText = durationText,
            videoLabel = videoLabel,
            crew = crew,
            like = like,
            status = status,
            premiereTime = premiereTime,
            linkList = linkList,
            programUrl = programUrl,
            videoUrl = videoUrl,
            purchaseInfo = purchaseInfo,
            isFree = isFree,
            feedbackData = feedbackData,
            playlistVideoIndex = playlistVideoIndex,
            tags = tags as List<String>?,
            isOriginal = isOriginal,
            isFullVod = isFullVod,
            comment = comment,
            wasLive = wasLive,
            isUserPurchaseValid = isUserPurchaseValid,
            userPurchaseDate = userPurchaseDate,
            userPurchaseExpireDate = userPurchaseExpireDate,
            userPurchaseStatusMessage = userPurchaseStatusMessage,
            channelId = channelId,
            videoDescription = videoDescription
        )
    }

    /**
     * Writes every property under the key fromJson reads it from, using the same delegates, so a
     * written object reads back into equal fields.
     */
    override fun toJson(writer: JsonWriter, videoMeta: VideoMeta?) {
        // This adapter does not take null itself; callers needing null support wrap it with
        // nullSafe().
        if (videoMeta == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in the options order; whether null optional values appear depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("videoId")
        longAdapter.toJson(writer, videoMeta.videoId)
        writer.name("programId")
        longAdapter.toJson(writer, videoMeta.programId)
        writer.name("videoType")
        videoTypeAdapter.toJson(writer, videoMeta.videoType)
        writer.name("playCount")
        longAdapter.toJson(writer, videoMeta.playCount)
        writer.name("likeCount")
        longAdapter.toJson(writer, videoMeta.likeCount)
        writer.name("ccuCountText")
        nullableStringAdapter.toJson(writer, videoMeta.ccuCountText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, videoMeta.title)
        writer.name("programTitle")
        nullableStringAdapter.toJson(writer, videoMeta.programTitle)
        writer.name("programTitleImageUrl")
        nullableStringAdapter.toJson(writer, videoMeta.programTitleImageUrl)
        writer.name("programProfileUrl")
        nullableStringAdapter.toJson(writer, videoMeta.programProfileUrl)
        writer.name("episodeTitle")
        nullableStringAdapter.toJson(writer, videoMeta.episodeTitle)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, videoMeta.synopsis)
        writer.name("ratingAge")
        intAdapter.toJson(writer, videoMeta.ratingAge)
        // Written as "resumePlayback", not the property name, matching index 13 in options.
        writer.name("resumePlayback")
        nullableIntAdapter.toJson(writer, videoMeta.resumePlaybackPercent)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, videoMeta.thumbnailUrl)
        writer.name("durationText")
        nullableStringAdapter.toJson(writer, videoMeta.durationText)
        writer.name("videoLabel")
        nullableAnyAdapter.toJson(writer, videoMeta.videoLabel)
        writer.name("crew")
        nullableCrewAdapter.toJson(writer, videoMeta.crew)
        writer.name("like")
        nullableLikeAdapter.toJson(writer, videoMeta.like)
        writer.name("status")
        nullableStringAdapter.toJson(writer, videoMeta.status)
        writer.name("premiereTime")
        nullableStringAdapter.toJson(writer, videoMeta.premiereTime)
        writer.name("linkList")
        nullableListOfLinkAdapter.toJson(writer, videoMeta.linkList)
        writer.name("programUrl")
        nullableStringAdapter.toJson(writer, videoMeta.programUrl)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, videoMeta.videoUrl)
        writer.name("purchaseInfo")
        nullablePurchaseInfoAdapter.toJson(writer, videoMeta.purchaseInfo)
        writer.name("isFree")
        nullableBooleanAdapter.toJson(writer, videoMeta.isFree)
        writer.name("feedbackData")
        nullableFeedbackDataAdapter.toJson(writer, videoMeta.feedbackData)
        writer.name("playlistVideoIndex")
        nullableIntAdapter.toJson(writer, videoMeta.playlistVideoIndex)
        writer.name("tags")
        // tags goes through the nullable-element list adapter, so null elements are written as
        // JSON null.
        nullableListOfStringAdapter.toJson(writer, videoMeta.tags)
        writer.name("isOriginal")
        nullableBooleanAdapter.toJson(writer, videoMeta.isOriginal)
        writer.name("isFullVod")
        nullableBooleanAdapter.toJson(writer, videoMeta.isFullVod)
        writer.name("comment")
        nullableCommentAdapter.toJson(writer, videoMeta.comment)
        writer.name("wasLive")
        nullableBooleanAdapter.toJson(writer, videoMeta.wasLive)
        writer.name("isUserPurchaseValid")
        nullableBooleanAdapter.toJson(writer, videoMeta.isUserPurchaseValid)
        writer.name("userPurchaseDate")
        nullableStringAdapter.toJson(writer, videoMeta.userPurchaseDate)
        writer.name("userPurchaseExpireDate")
        nullableStringAdapter.toJson(writer, videoMeta.userPurchaseExpireDate)
        writer.name("userPurchaseStatusMessage")
        nullableStringAdapter.toJson(writer, videoMeta.userPurchaseStatusMessage)
        writer.name("channelId")
        nullableLongAdapter.toJson(writer, videoMeta.channelId)
        writer.name("videoDescription")
        nullableStringAdapter.toJson(writer, videoMeta.videoDescription)
        // Closes the object opened at the start; each name above received exactly one value.
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoMeta)"
    }
}
