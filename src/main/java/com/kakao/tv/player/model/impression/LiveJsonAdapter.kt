/*
 * Converts between JSON objects and Live values with Moshi, handing each of the fifteen fields to
 * a per-type adapter obtained once from the supplied Moshi instance. Reading walks the object's
 * keys, stores each value in a local and clears that field's bit in an int mask. When the object
 * closes, the mask decides whether the primary constructor can be called directly or whether a
 * reflective constructor taking the mask must fill in defaults for absent keys. That reflective
 * constructor is looked up once and cached in a volatile field for later reads, while writing
 * emits every field in a fixed order under the same JSON names.
 */
package com.kakao.tv.player.model.impression

import com.kakao.tv.player.model.enums.AgeType
import com.kakao.tv.player.model.enums.LiveStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LiveJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Live>() {
    /**
     * selectName returns the index of a key in this list, and index i matches bit i of the
     * presence mask in fromJson, so reordering the names means changing the mask constants too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "channelId",
        "liveType",
        "description",
        "status",
        "ageLimit",
        "ccuCount",
        "playCount",
        "startTime",
        "thumbnailUrl",
        "coverThumbnailUrl",
        "needPassword",
        "tagList",
        "liveProfileList",
        "liveAdditionalData"
    )

    /**
     * The string argument only labels the field for Moshi, so this one adapter also serves
     * channelId and playCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val nullableLiveTypeAdapter: JsonAdapter<LiveType?> =
        moshi.adapter(LiveType::class.java, emptySet(), "liveType")

    /**
     * Non-null String adapter used for description and startTime, so a JSON null for either of
     * them makes fromJson throw.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val nullableLiveStatusAdapter: JsonAdapter<LiveStatus?> =
        moshi.adapter(LiveStatus::class.java, emptySet(), "status")

    private val nullableAgeTypeAdapter: JsonAdapter<AgeType?> =
        moshi.adapter(AgeType::class.java, emptySet(), "ageLimit")

    /**
     * Reused for ccuCount, thumbnailUrl and coverThumbnailUrl, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ccuCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNeedPassword")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "tagList"
        )

    private val nullableListOfLiveProfileAdapter: JsonAdapter<List<LiveProfile>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LiveProfile::class.java),
            emptySet(),
            "liveProfileList"
        )

    private val nullableLiveAdditionalDataAdapter: JsonAdapter<LiveAdditionalData?> =
        moshi.adapter(LiveAdditionalData::class.java, emptySet(), "liveAdditionalData")

    /**
     * Holds the mask-taking constructor after the first read that lacks some key; volatile so a
     * reference stored by one thread is seen by others without locking.
     */
    @Volatile
    private var constructorRef: Constructor<Live>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Live)"
    }

    /**
     * The placeholder start values reach Live only through the mask constructor, whose set bits
     * replace them with the parameter defaults.
     */
    override fun fromJson(reader: JsonReader): Live {
        var id = 0L
        var channelId = 0L
        var liveType: LiveType? = null
        var description: String? = null
        var status: LiveStatus? = null
        var ageLimit: AgeType? = null
        var ccuCount: String? = null
        var playCount = 0L
        var startTime: String? = null
        var thumbnailUrl: String? = null
        var coverThumbnailUrl: String? = null
        var needPassword = false
        var tagList: List<String>? = null
        var liveProfileList: List<LiveProfile>? = null
        var liveAdditionalData: LiveAdditionalData? = null
        // -1 sets all 32 bits: bits 0 to 14 mark fields not yet read, and the bits above stay set
        // throughout.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and a repeated key simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Drops the unknown key together with its whole value, nested or not, so extra
                    // keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field fails the read with Moshi's
                    // JsonDataException, while an absent key just leaves its bit set.
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0, and each later branch clears bit i for option index i; for
                    // example, 0xfffffff7 clears bit 3 for description.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    channelId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // For nullable fields an explicit JSON null still clears the bit, so Live
                    // receives null rather than the parameter default.
                    liveType = nullableLiveTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableLiveStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    ageLimit = nullableAgeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    ccuCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    playCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "playCount", "playCount", reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    startTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    coverThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    needPassword = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNeedPassword", "needPassword", reader
                    )
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    tagList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    liveProfileList = nullableListOfLiveProfileAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    liveAdditionalData = nullableLiveAdditionalDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 means bits 0 to 14 are all clear, so all fifteen keys were present. An object
        // holding only id and description leaves mask0 = 0xfffffff6, so the else branch runs with
        // bits 1, 2 and 4 to 14 choosing defaults.
        if (mask0 == 0xffff8000.toInt()) {
            // The String casts hold because every key was seen and both non-null String branches
            // throw instead of storing null.
            return Live(
                id = id,
                channelId = channelId,
                liveType = liveType,
                description = description as String,
                status = status,
                ageLimit = ageLimit,
                ccuCount = ccuCount,
                playCount = playCount,
                startTime = startTime as String,
                thumbnailUrl = thumbnailUrl,
                coverThumbnailUrl = coverThumbnailUrl,
                isNeedPassword = needPassword,
                tagList = tagList,
                liveProfileList = liveProfileList,
                liveAdditionalData = liveAdditionalData
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var constructor = constructorRef
            if (constructor == null) {
                // For a class with default parameter values, Kotlin adds a constructor taking the
                // usual parameters plus an int mask and a DefaultConstructorMarker; this type list
                // must match Live's parameter order exactly, with primitive types for the Long and
                // Boolean fields.
                constructor = Live::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    LiveType::class.java,
                    String::class.java,
                    LiveStatus::class.java,
                    AgeType::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    LiveAdditionalData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            // Set bits in mask0 make the constructor use that parameter's default and ignore the
            // local passed for it; the trailing null fills the marker slot.
            @Suppress("UNCHECKED_CAST")
            val instance = constructor!!.newInstance(
                id,
                channelId,
                liveType,
                description,
                status,
                ageLimit,
                ccuCount,
                playCount,
                startTime,
                thumbnailUrl,
                coverThumbnailUrl,
                needPassword,
                tagList,
                liveProfileList,
                liveAdditionalData,
                mask0,
                null
            ) as Live
            return instance
        }
    }

    @Suppress("unused", "ktlint")
    override fun toJson(writer: JsonWriter, value: Live?) {
        // Wrapping the adapter with nullSafe() writes JSON null instead of reaching this branch.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null field is written as null or omitted depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)
        writer.name("liveType")
        nullableLiveTypeAdapter.toJson(writer, value.liveType)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("status")
        nullableLiveStatusAdapter.toJson(writer, value.status)
        writer.name("ageLimit")
        nullableAgeTypeAdapter.toJson(writer, value.ageLimit)
        writer.name("ccuCount")
        nullableStringAdapter.toJson(writer, value.ccuCount)
        writer.name("playCount")
        longAdapter.toJson(writer, value.playCount)
        writer.name("startTime")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("coverThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.coverThumbnailUrl)
        // The key stays needPassword although the property is isNeedPassword, matching what
        // fromJson accepts.
        writer.name("needPassword")
        booleanAdapter.toJson(writer, value.isNeedPassword)
        writer.name("tagList")
        nullableListOfStringAdapter.toJson(writer, value.tagList)
        writer.name("liveProfileList")
        nullableListOfLiveProfileAdapter.toJson(writer, value.liveProfileList)
        writer.name("liveAdditionalData")
        nullableLiveAdditionalDataAdapter.toJson(writer, value.liveAdditionalData)
        writer.endObject()
    }
}
