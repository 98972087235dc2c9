/*
 * Reads and writes LiveLinkResult as a JSON object with Moshi, handing each field to a child
 * adapter taken from the Moshi instance at construction. fromJson builds the result in two stages:
 * the four constructor fields go to a constructor, and when any of them is absent the Kotlin
 * defaults constructor is found by reflection. linkData, playingInfo, tid, uuid and headers are
 * then assigned onto the new object as mutable properties. toJson writes all nine names in a fixed
 * order. The cached constructor is the only state kept between calls.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.PlayingInfo
import com.kakao.tv.player.model.KakaoLinkMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * JSON Adapter for [LiveLinkResult]
 */
class LiveLinkResultJsonAdapter(moshi: Moshi) : JsonAdapter<LiveLinkResult>() {
    /**
     * Looked up on the first object that lacks a constructor field, then reused; volatile so a
     * reference stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<LiveLinkResult>? = null

    /**
     * selectName returns the position of the matched name in this list, so this order must match
     * the when branches in fromJson; the JSON key kakaoLink feeds the kakaoLinkMeta property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "canAutoPlayAtFeed", "liveLink", "password", "kakaoLink", "linkData",
        "playingInfo", "tid", "uuid", "headers")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "canAutoPlayAtFeed")

    private val nullableLiveLinkAdapter: JsonAdapter<LiveLink?> = moshi.adapter(
        LiveLink::class.java, emptySet(), "liveLink")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "password")

    private val nullableKakaoLinkMetaAdapter: JsonAdapter<KakaoLinkMeta?> = moshi.adapter(
        KakaoLinkMeta::class.java, emptySet(), "kakaoLinkMeta")

    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "linkData")

    private val nullablePlayingInfoAdapter: JsonAdapter<PlayingInfo?> = moshi.adapter(
        PlayingInfo::class.java, emptySet(), "playingInfo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "tid")

    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java),
                    emptySet(), "headers")

    override fun toString(): String = "GeneratedJsonAdapter(LiveLinkResult)"

    override fun fromJson(reader: JsonReader): LiveLinkResult {
        reader.beginObject()
        // Bits of constructor parameters that were not read stay set, so their defaults are used
        var mask = -1
        var canAutoPlayAtFeed = false
        var liveLink: LiveLink? = null
        var password: String? = null
        var kakaoLink: KakaoLinkMeta? = null
        var linkData: Any? = null
        var playingInfo: PlayingInfo? = null
        var tid: String? = null
        var uuid: String? = null
        var headers: Map<String, String>? = null
        // These flags record whether a key appeared at all. A key present with a JSON null still
        // overwrites its property, while an absent key keeps whatever the constructor set.
        var isLinkData = false
        var isPlayingInfo = false
        var isTid = false
        var isUuid = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here rather than falling back to the default; only a
                    // missing key gets the default.
                    canAutoPlayAtFeed = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                                                                                             "canAutoPlayAtFeed",
                                                                                             "canAutoPlayAtFeed",
                                                                                             reader)
                    // Clears bit 0; bits 1, 2 and 3 below belong to liveLink, password and
                    // kakaoLink, matching their constructor positions.
                    mask = mask and 1.inv()
                }
                1 -> {
                    liveLink = nullableLiveLinkAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    password = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("password", "password", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    kakaoLink = nullableKakaoLinkMetaAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    linkData = nullableAnyAdapter.fromJson(reader)
                    isLinkData = true
                }
                5 -> {
                    playingInfo = nullablePlayingInfoAdapter.fromJson(reader)
                    isPlayingInfo = true
                }
                6 -> {
                    tid = nullableStringAdapter.fromJson(reader)
                    isTid = true
                }
                7 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    isUuid = true
                }
                // headers has no presence flag: a missing key leaves the local null so the
                // existing value is kept, while an explicit JSON null throws.
                8 -> headers = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull("headers", "headers", reader)
            }
        }
        reader.endObject()
        val result: LiveLinkResult
        // -16 is -1 with the four low bits cleared, so every constructor field was read and the
        // plain constructor can be called. Example: JSON holding only password gives -1 and not 4,
        // which is -5, so the other branch runs and canAutoPlayAtFeed, liveLink and kakaoLink take
        // their defaults.
        if (mask == -16) {
            result = LiveLinkResult(
                    canAutoPlayAtFeed = canAutoPlayAtFeed,
                    liveLink = liveLink,
                    password = password as String,
                    kakaoLinkMeta = kakaoLink)
        } else {
            // The parameter list is the four fields, an Int mask and the marker type, which is the
            // shape Kotlin gives the synthetic constructor that fills defaults where a mask bit is
            // set; the trailing null passed below fills the marker.
            val localConstructor: Constructor<LiveLinkResult> = this.constructorRef
                    ?: LiveLinkResult::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType, LiveLink::class.java, String::class.java,
                            KakaoLinkMeta::class.java, Int::class.javaPrimitiveType,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            result = localConstructor.newInstance(canAutoPlayAtFeed, liveLink, password, kakaoLink, mask, null)
        }
        return result
                .apply {
                    // A property is reassigned to its own value when its key was absent, so the
                    // value from construction survives.
                    this.linkData = if (isLinkData) linkData else this.linkData
                    this.playingInfo = if (isPlayingInfo) playingInfo else this.playingInfo
                    this.tid = if (isTid) tid else this.tid
                    this.uuid = if (isUuid) uuid else this.uuid
                    this.headers = headers ?: this.headers
                }
    }

    /**
     * All nine names are written whichever keys fromJson saw, so a round trip can add names that
     * the source lacked.
     */
    override fun toJson(writer: JsonWriter, value: LiveLinkResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("canAutoPlayAtFeed")
        booleanAdapter.toJson(writer, value.canAutoPlayAtFeed)
        writer.name("liveLink")
        nullableLiveLinkAdapter.toJson(writer, value.liveLink)
        writer.name("password")
        stringAdapter.toJson(writer, value.password)
        writer.name("kakaoLink")
        nullableKakaoLinkMetaAdapter.toJson(writer, value.kakaoLinkMeta)
        writer.name("linkData")
        nullableAnyAdapter.toJson(writer, value.linkData)
        writer.name("playingInfo")
        nullablePlayingInfoAdapter.toJson(writer, value.playingInfo)
        writer.name("tid")
        nullableStringAdapter.toJson(writer, value.tid)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value.uuid)
        writer.name("headers")
        mapOfStringStringAdapter.toJson(writer, value.headers)
        writer.endObject()
    }
}
