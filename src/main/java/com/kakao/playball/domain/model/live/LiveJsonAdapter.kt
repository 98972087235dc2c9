/*
 * Converts between a JSON object and a Live value using Moshi's streaming reader and writer.
 * fromJson matches each key against the fixed options table and decodes its value with one of the
 * delegate adapters built in the constructor. It clears a bit in mask0 for each key it sees, and
 * the final mask chooses either the direct Live constructor or a reflective default-argument
 * constructor cached in constructorRef. toJson walks the same nineteen properties in the same key
 * order through the same delegates.
 */
package com.kakao.playball.domain.model.live

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.tv.player.model.enums.AgeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Live>() {
    /**
     * Key order here sets the index that selectName returns in fromJson, so 0 is "id" and 18 is
     * "tagList". Reordering or inserting a name shifts every branch and every mask bit below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "channelId",
            "liveType",
            "title",
            "description",
            "status",
            "ageLimit",
            "adultsOnly",
            "likeCount",
            "ccuCount",
            "playCount",
            "thumbnailUri",
            "liveProfileList",
            "needPassword",
            "liveAdditionalData",
            "like",
            "emoticonId",
            "startTime",
            "tagList")
    /**
     * One delegate serves all four Long properties: id, channelId, likeCount and playCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "id")
    private val nullableLiveTypeAdapter: JsonAdapter<LiveType?> = moshi.adapter(LiveType::class.java,
            emptySet(), "liveType")
    /**
     * Shared by title, description, ccuCount and emoticonId, all of which accept a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")
    private val nullableLiveStatusAdapter: JsonAdapter<LiveStatus?> = moshi.adapter(LiveStatus::class.java,
            emptySet(), "status")
    private val nullableAgeTypeAdapter: JsonAdapter<AgeType?> = moshi.adapter(AgeType::class.java,
            emptySet(), "ageLimit")
    /**
     * Shared by adultsOnly, needPassword and like.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "adultsOnly")
    /**
     * Shared by thumbnailUri and startTime; fromJson rejects a JSON null for either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "thumbnailUri")
    private val nullableListOfLiveProfileAdapter: JsonAdapter<List<LiveProfile>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, LiveProfile::class.java),
            emptySet(), "liveProfileList")
    private val nullableLiveAdditionalDataAdapter: JsonAdapter<LiveAdditionalData?> =
            moshi.adapter(LiveAdditionalData::class.java,
            emptySet(), "liveAdditionalData")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(TypeUtil.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tagList")

    @Volatile
    private var constructorRef: Constructor<Live>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Live)"

    /**
     * Reads one JSON object into a Live. Each local starts at a placeholder (0L, false or null),
     * and mask0 decides whether that placeholder or a constructor default ends up in the object.
     */
    override fun fromJson(reader: JsonReader): Live {
        var id = 0L
        var channelId = 0L
        var liveType: LiveType? = null
        var title: String? = null
        var description: String? = null
        var status: LiveStatus? = null
        var ageLimit: AgeType? = null
        var adultsOnly = false
        var likeCount = 0L
        var ccuCount: String? = null
        var playCount = 0L
        var thumbnailUri: String? = null
        var liveProfileList: List<LiveProfile>? = null
        var needPassword = false
        var liveAdditionalData: LiveAdditionalData? = null
        var like = false
        var emoticonId: String? = null
        var startTime: String? = null
        var tagList: List<String>? = null
        // All 32 bits start set, and bit n is cleared when the key at options index n is read, so
        // a set bit marks an absent key. Example: reading only "id" and "title" gives -1 and ~1
        // and ~8 = -10.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites the earlier value; its bit is already clear.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null property becomes the exception from
                    // unexpectedNull, which names the property, the JSON key and the reader's
                    // position.
                    id = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("id",
                            "id", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    channelId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelId",
                            "channelId", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    liveType = nullableLiveTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    status = nullableLiveStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    ageLimit = nullableAgeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    adultsOnly = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("adultsOnly",
                            "adultsOnly", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    likeCount = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("likeCount",
                            "likeCount", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    // This branch clears no bit, so bit 9 (512) stays set whatever the input, and
                    // the fast-path test below counts on that.
                    ccuCount = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    playCount = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("playCount",
                            "playCount", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    thumbnailUri = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("thumbnailUri",
                            "thumbnailUri", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    liveProfileList = nullableListOfLiveProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    needPassword = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("needPassword",
                            "needPassword", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    liveAdditionalData = nullableLiveAdditionalDataAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    like = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("like",
                            "like", reader)
                    // -32769 is ~32768, clearing bit 15. The next branches write ~65536, ~131072
                    // and ~262144 the same way for bits 16 to 18.
                    mask0 = mask0 and -32769
                }
                16 -> {
                    emoticonId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    // startTime goes through the non-null string delegate. A JSON null here fails
                    // the read, while an absent key only leaves bit 17 set.
                    startTime = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("startTime",
                            "startTime", reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    tagList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
            }
        }
        reader.endObject()
        // -523776 is -1 with bits 0–8 and 10–18 cleared, meaning every key except ccuCount was
        // read. Only then are thumbnailUri and startTime known to be non-null for the casts.
        if (mask0 == -523776) {
            return Live(
                    id,
                    channelId,
                    liveType,
                    title,
                    description,
                    status,
                    ageLimit,
                    adultsOnly,
                    likeCount,
                    ccuCount,
                    playCount,
                    thumbnailUri as String,
                    liveProfileList,
                    needPassword,
                    liveAdditionalData,
                    like,
                    emoticonId,
                    startTime as String,
                    tagList
            )
        } else {
            // Any other missing key lands here. Kotlin's synthetic default-argument constructor
            // takes every parameter plus an Int bitmask and a DefaultConstructorMarker. For each
            // set bit whose parameter has a default, it evaluates that default instead of the
            // placeholder. Example: without "tagList", bit 18 stays set and tagList comes from
            // Live's own default for that parameter.
            val localConstructor = this.constructorRef ?:
                    Live::class.java.getDeclaredConstructor(java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            LiveType::class.java,
                            java.lang.String::class.java,
                            java.lang.String::class.java,
                            LiveStatus::class.java,
                            AgeType::class.java,
                            java.lang.Boolean.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.String::class.java,
                            java.lang.Long.TYPE,
                            java.lang.String::class.java,
                            List::class.java,
                            java.lang.Boolean.TYPE,
                            LiveAdditionalData::class.java,
                            java.lang.Boolean.TYPE,
                            java.lang.String::class.java,
                            java.lang.String::class.java,
                            List::class.java,
                            java.lang.Integer.TYPE,
                            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            // mask0 is passed as is, including the high bits above 18 that are never cleared. The
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                    id,
                    channelId,
                    liveType,
                    title,
                    description,
                    status,
                    ageLimit,
                    adultsOnly,
                    likeCount,
                    ccuCount,
                    playCount,
                    thumbnailUri,
                    liveProfileList,
                    needPassword,
                    liveAdditionalData,
                    like,
                    emoticonId,
                    startTime,
                    tagList,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null Live is rejected, so callers that must write null need to wrap this adapter with
     * nullSafe(). Otherwise every property is written in options order. Null values still go to
     * their delegates, and the writer's serializeNulls setting decides whether a null pair appears
     * in the output.
     */
    override fun toJson(writer: JsonWriter, value: Live?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        } else {
            writer.beginObject()
            writer.name("id")
            longAdapter.toJson(writer, value.id)
            writer.name("channelId")
            longAdapter.toJson(writer, value.channelId)
            writer.name("liveType")
            nullableLiveTypeAdapter.toJson(writer, value.liveType)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value.title)
            writer.name("description")
            nullableStringAdapter.toJson(writer, value.description)
            writer.name("status")
            nullableLiveStatusAdapter.toJson(writer, value.status)
            writer.name("ageLimit")
            nullableAgeTypeAdapter.toJson(writer, value.ageLimit)
            writer.name("adultsOnly")
            booleanAdapter.toJson(writer, value.adultsOnly)
            writer.name("likeCount")
            longAdapter.toJson(writer, value.likeCount)
            writer.name("ccuCount")
            nullableStringAdapter.toJson(writer, value.ccuCount)
            writer.name("playCount")
            longAdapter.toJson(writer, value.playCount)
            writer.name("thumbnailUri")
            stringAdapter.toJson(writer, value.thumbnailUri)
            writer.name("liveProfileList")
            nullableListOfLiveProfileAdapter.toJson(writer, value.liveProfileList)
            writer.name("needPassword")
            booleanAdapter.toJson(writer, value.needPassword)
            writer.name("liveAdditionalData")
            nullableLiveAdditionalDataAdapter.toJson(writer, value.liveAdditionalData)
            writer.name("like")
            booleanAdapter.toJson(writer, value.like)
            writer.name("emoticonId")
            nullableStringAdapter.toJson(writer, value.emoticonId)
            writer.name("startTime")
            stringAdapter.toJson(writer, value.startTime)
            writer.name("tagList")
            nullableListOfStringAdapter.toJson(writer, value.tagList)
            writer.endObject()
        }
    }
}
