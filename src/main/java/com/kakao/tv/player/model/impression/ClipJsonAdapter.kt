/*
 * Converts Clip objects to and from JSON objects with Moshi. Construction prepares a name table
 * and one delegate adapter for each distinct property type. fromJson walks the object's names
 * against that table and records which of the sixteen properties appeared in a bit mask. It then
 * either calls the Clip constructor directly or, when some property was absent, calls Clip's
 * default-argument constructor through reflection; that constructor is looked up once and kept in
 * a shared field. toJson writes every property back in the table's order through the same
 * delegates.
 */
package com.kakao.tv.player.model.impression

import com.kakao.tv.player.model.Output
import com.kakao.tv.player.model.enums.AgeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.Types as TypeUtil
import java.lang.reflect.Constructor

class ClipJsonAdapter(moshi: Moshi) : JsonAdapter<Clip>() {
    /**
     * The order of names here fixes the index selectName returns, which in turn fixes the when
     * branches and the mask bits in fromJson. Inserting or reordering a name means renumbering all
     * three consistently.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "description", "duration", "thumbnailUrl",
                    "coverThumbnailUrl", "ageLimit", "playCount", "commentCount", "wasLive",
                    "createTime", "isVertical", "clipChapterThumbnailList", "tagList",
                    "videoOutputList", "adultThumbnail", "isPaid")
    /**
     * This one long adapter is reused for id, duration, playCount and commentCount.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(), "id")
    /**
     * This one nullable string adapter is reused for description, thumbnailUrl, coverThumbnailUrl
     * and createTime.
     */
    private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val nullableAgeTypeAdapter: JsonAdapter<AgeType?> = moshi.adapter<AgeType?>(AgeType::class.java, emptySet(), "ageLimit")
    /**
     * This one boolean adapter is reused for wasLive, isVertical, adultThumbnail and isPaid.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "wasLive")
    /**
     * The list type is built with newParameterizedType so Moshi resolves an adapter for
     * List<ClipChapterThumbnail> rather than a raw List. The two list adapters below are built the
     * same way.
     */
    private val nullableListOfClipChapterThumbnailAdapter: JsonAdapter<kotlin.collections.List<ClipChapterThumbnail>?> = moshi.adapter<List<ClipChapterThumbnail>?>(TypeUtil.newParameterizedType(List::class.java, ClipChapterThumbnail::class.java), emptySet(), "clipChapterThumbnailList")
    private val nullableListOfStringAdapter: JsonAdapter<kotlin.collections.List<kotlin.String>?> = moshi.adapter<List<String>?>(TypeUtil.newParameterizedType(List::class.java, String::class.java), emptySet(), "tagList")
    private val nullableListOfOutputAdapter: JsonAdapter<kotlin.collections.List<Output>?> = moshi.adapter<List<Output>?>(TypeUtil.newParameterizedType(List::class.java, Output::class.java), emptySet(), "videoOutputList")

    @Volatile
    private var constructorRef: Constructor<Clip>? = null

    /**
     * Returns a fixed label for logs and debugging; it takes no part in parsing or writing.
     */
    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(Clip)"
    }

    /**
     * Reads one JSON object into a Clip. Unknown names are skipped, and a repeated name overwrites
     * the earlier value. A primitive property whose adapter returns null fails with a
     * missing-property error instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): Clip {
        // Locals start at placeholder values. A placeholder only reaches Clip directly when its
        // mask bit has been cleared; otherwise the constructor's default replaces it.
        var __id: Long = 0L
        // Bit n is cleared once property n has been read; bits still set select constructor defaults.
        var idMask = -0x1
        var __description: kotlin.String? = null
        var __duration: Long = 0L
        var __thumbnailUrl: kotlin.String? = null
        var __coverThumbnailUrl: kotlin.String? = null
        var __ageLimit: AgeType? = null
        var __playCount: Long = 0L
        var __commentCount: Long = 0L
        var __wasLive: Boolean = false
        var __createTime: kotlin.String? = null
        var __isVertical: Boolean = false
        var __clipChapterThumbnailList: kotlin.collections.List<ClipChapterThumbnail>? = null
        var __tagList: kotlin.collections.List<kotlin.String>? = null
        var __videoOutputList: kotlin.collections.List<Output>? = null
        var __adultThumbnail: Boolean = false
        var __isPaid: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not among them.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> {
                    __id = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("id", "id", reader)
                    // Each branch clears the bit equal to its index. For example, index 5
                    // (ageLimit) clears 0x20 and index 15 (isPaid) clears 0x8000.
                    idMask = idMask and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null here is kept as null and still counts as present. Clip therefore
                    // receives null rather than its own default for description.
                    __description = nullableStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00000002.inv()
                }
                2 -> {
                    __duration = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("duration", "duration", reader)
                    idMask = idMask and 0x00000004.inv()
                }
                3 -> {
                    __thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00000008.inv()
                }
                4 -> {
                    __coverThumbnailUrl = nullableStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00000010.inv()
                }
                5 -> {
                    __ageLimit = nullableAgeTypeAdapter.fromJson(reader)
                    idMask = idMask and 0x00000020.inv()
                }
                6 -> {
                    __playCount = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("playCount", "playCount", reader)
                    idMask = idMask and 0x00000040.inv()
                }
                7 -> {
                    __commentCount = longAdapter.fromJson(reader) ?: throw JsonUtil.missingProperty("commentCount", "commentCount", reader)
                    idMask = idMask and 0x00000080.inv()
                }
                8 -> {
                    __wasLive = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty("wasLive", "wasLive", reader)
                    idMask = idMask and 0x00000100.inv()
                }
                9 -> {
                    __createTime = nullableStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00000200.inv()
                }
                10 -> {
                    __isVertical = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty("isVertical", "isVertical", reader)
                    idMask = idMask and 0x00000400.inv()
                }
                11 -> {
                    __clipChapterThumbnailList = nullableListOfClipChapterThumbnailAdapter.fromJson(reader)
                    idMask = idMask and 0x00000800.inv()
                }
                12 -> {
                    __tagList = nullableListOfStringAdapter.fromJson(reader)
                    idMask = idMask and 0x00001000.inv()
                }
                13 -> {
                    __videoOutputList = nullableListOfOutputAdapter.fromJson(reader)
                    idMask = idMask and 0x00002000.inv()
                }
                14 -> {
                    __adultThumbnail = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty("adultThumbnail", "adultThumbnail", reader)
                    idMask = idMask and 0x00004000.inv()
                }
                15 -> {
                    __isPaid = booleanAdapter.fromJson(reader)
                            ?: throw JsonUtil.missingProperty("isPaid", "isPaid", reader)
                    idMask = idMask and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // -0x10000 is all ones with the low sixteen bits cleared, so every property was seen and
        // the ordinary constructor applies. If only isPaid is absent, bit 15 stays set, idMask is
        // -0x8000, and the reflective path supplies isPaid's default.
        return if (idMask == -0x10000) {
            Clip(
                    id = __id,
                    description = __description,
                    duration = __duration,
                    thumbnailUrl = __thumbnailUrl,
                    coverThumbnailUrl = __coverThumbnailUrl,
                    ageLimit = __ageLimit,
                    playCount = __playCount,
                    commentCount = __commentCount,
                    wasLive = __wasLive,
                    createTime = __createTime,
                    isVertical = __isVertical,
                    clipChapterThumbnailList = __clipChapterThumbnailList,
                    tagList = __tagList,
                    videoOutputList = __videoOutputList,
                    adultThumbnail = __adultThumbnail,
                    isPaid = __isPaid
            )
        } else {
            // The parameter list mirrors Clip's sixteen properties in order, followed by the Int
            // mask and the default-constructor marker, which is the shape Kotlin gives a
            // default-argument constructor. If Clip's properties change, this list must change
            // with them, or the lookup throws NoSuchMethodException.
            val localConstructor = this.constructorRef
                    ?: Clip::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType!!, String::class.java, Long::class.javaPrimitiveType!!, String::class.java, String::class.java, AgeType::class.java, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, String::class.java, Boolean::class.javaPrimitiveType!!, List::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // idMask is passed as that mask, so each still-set bit selects Clip's default for that
            // parameter; null fills the marker slot. An empty object {} takes this path with every
            // bit set.
            localConstructor.newInstance(__id, __description, __duration, __thumbnailUrl,
                    __coverThumbnailUrl, __ageLimit, __playCount, __commentCount, __wasLive,
                    __createTime, __isVertical, __clipChapterThumbnailList, __tagList,
                    __videoOutputList, __adultThumbnail, __isPaid,
                    idMask, null)
        }
    }

    /**
     * Writes every property, nulls included, in a fixed order. Whether null values actually appear
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Clip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("coverThumbnailUrl")
        nullableStringAdapter.toJson(writer, value.coverThumbnailUrl)
        writer.name("ageLimit")
        nullableAgeTypeAdapter.toJson(writer, value.ageLimit)
        writer.name("playCount")
        longAdapter.toJson(writer, value.playCount)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("wasLive")
        booleanAdapter.toJson(writer, value.wasLive)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("isVertical")
        booleanAdapter.toJson(writer, value.isVertical)
        writer.name("clipChapterThumbnailList")
        nullableListOfClipChapterThumbnailAdapter.toJson(writer, value.clipChapterThumbnailList)
        writer.name("tagList")
        nullableListOfStringAdapter.toJson(writer, value.tagList)
        writer.name("videoOutputList")
        nullableListOfOutputAdapter.toJson(writer, value.videoOutputList)
        writer.name("adultThumbnail")
        booleanAdapter.toJson(writer, value.adultThumbnail)
        writer.name("isPaid")
        booleanAdapter.toJson(writer, value.isPaid)
        writer.endObject()
    }
}
