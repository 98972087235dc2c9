/*
 * Converts Clip to and from a twenty-key JSON object. fromJson reads the keys in any order into
 * locals and clears one bit of mask0 for each key it reads, for the nineteen parameters that have
 * defaults; isPaid has no default and must appear. Once the object is closed, a mask showing every
 * defaulted key present leads to the ordinary constructor call. Otherwise the synthetic
 * default-arguments constructor is looked up by reflection, kept in constructorRef and invoked
 * with the mask, so the missing parameters take Clip's defaults. toJson writes every property back
 * in the same fixed order.
 */
package com.kakao.playball.domain.model.clip

import com.kakao.tv.player.model.enums.AgeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClipJsonAdapter(moshi: Moshi) : JsonAdapter<Clip>() {
    /**
     * For indices 0–18, the index of a name here is also its when branch in fromJson and its mask
     * bit (index n clears 1 shl n). Changing the order therefore means changing all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "vid",
            "title", "description", "status", "duration", "thumbnailUrl", "isOpen", "ageLimit",
            "adultsOnly", "playCount", "commentCount", "wasLive", "createTime", "updateTime", "tagList",
            "isVertical", "adultThumbnail", "videoOutputList", "isPaid")

    /**
     * One Long adapter serves id, playCount and commentCount; the trailing string is only the
     * property name Moshi uses in its error messages.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet<Annotation>(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "vid")

    private val nullableClipStatusAdapter: JsonAdapter<ClipStatus?> = moshi.adapter(ClipStatus::class.java,
            emptySet<Annotation>(), "status")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet<Annotation>(), "duration")

    /**
     * The primitive long, int and boolean adapters yield non-null values, and each read of these
     * keys turns a JSON null into an exception.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(), "isOpen")

    private val nullableAgeTypeAdapter: JsonAdapter<AgeType?> = moshi.adapter(AgeType::class.java,
            emptySet<Annotation>(), "ageLimit")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet<Annotation>(), "tagList")

    private val nullableListOfOutputAdapter: JsonAdapter<List<Output>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Output::class.java), emptySet<Annotation>(), "videoOutputList")

    @Volatile
    private var constructorRef: Constructor<Clip>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Clip)"

    /**
     * Builds a Clip from one JSON object and fails if isPaid is missing or if any non-null key
     * holds null.
     */
    override fun fromJson(reader: JsonReader): Clip {
        // For keys absent from the JSON these starting values are only placeholders, because the
        // set mask bit makes the constructor replace them with Clip's defaults.
        var id: Long = 0L
        var vid: String? = null
        var title: String? = null
        var description: String? = null
        var status: ClipStatus? = null
        var duration: Int = 0
        var thumbnailUrl: String? = null
        var isOpen: Boolean = false
        var ageLimit: AgeType? = null
        var adultsOnly: Boolean = false
        var playCount: Long = 0L
        var commentCount: Long = 0L
        var wasLive: Boolean = false
        var createTime: String? = null
        var updateTime: String? = null
        var tagList: List<String>? = null
        var isVertical: Boolean = false
        var adultThumbnail: Boolean = false
        var videoOutputList: List<Output>? = null
        var isPaid: Boolean? = null
        // mask0 starts as all ones (-1). If bit n is still set after the loop, the parameter at
        // position n was absent. For example, JSON holding only id and isPaid ends with mask0
        // 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A duplicate key overwrites the earlier value and clears the same bit again, which
            // changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    // A null for a non-null property throws through Util.unexpectedNull rather
                    // than falling back to a default.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    vid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    status = nullableClipStatusAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    isOpen = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOpen", "isOpen", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    ageLimit = nullableAgeTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    adultsOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adultsOnly", "adultsOnly", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    playCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playCount", "playCount", reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    commentCount = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentCount", "commentCount",
                            reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    wasLive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("wasLive",
                            "wasLive", reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    // tagList and videoOutputList accept an explicit JSON null, which counts as
                    // present, clears the bit and suppresses the default.
                    tagList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    isVertical = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVertical",
                            "isVertical", reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    adultThumbnail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "adultThumbnail", "adultThumbnail", reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    videoOutputList = nullableListOfOutputAdapter.fromJson(reader)
                    // 0xfffbffff equals 0x00040000.inv(), so this clears bit 18, following the
                    // same pattern as the other branches.
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    // isPaid has no default value, so it takes no bit in the mask.
                    isPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPaid", "isPaid", reader)
                }
                -1 -> {
                    // Unrecognised names are skipped with their values, so they cost no mask bit
                    // and do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The path is chosen only after the whole object is consumed, so key order does not
        // matter. The test value 0xfff80000 has bits 0–18 clear and bits 19–31 set, and no branch
        // ever touches bits 19–31. It therefore matches only when all nineteen defaulted keys were
        // read.
        reader.endObject()
        // Every property with a default value was present: call the constructor directly.
        return if (mask0 == 0xfff80000.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Clip(
                    id = id,
                    vid = vid,
                    title = title,
                    description = description,
                    status = status,
                    duration = duration,
                    thumbnailUrl = thumbnailUrl,
                    isOpen = isOpen,
                    ageLimit = ageLimit,
                    adultsOnly = adultsOnly,
                    playCount = playCount,
                    commentCount = commentCount,
                    wasLive = wasLive,
                    createTime = createTime,
                    updateTime = updateTime,
                    tagList = tagList,
                    isVertical = isVertical,
                    adultThumbnail = adultThumbnail,
                    videoOutputList = videoOutputList,
                    isPaid = isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader)
            )
        } else {
            // Some defaults are needed: use the synthetic default-arguments constructor with the mask.
            val localConstructor = this.constructorRef ?:
            Clip::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, ClipStatus::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, AgeType::class.java, Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The reflective lookup lists the twenty Clip parameter types, then an int for the
            // mask and the marker type. The arguments follow that same order, ending with mask0
            // and null in the marker slot. isPaid is checked on both paths, so a missing isPaid
            // throws Util.missingProperty whichever constructor would be used.
            localConstructor.newInstance(
                    id,
                    vid,
                    title,
                    description,
                    status,
                    duration,
                    thumbnailUrl,
                    isOpen,
                    ageLimit,
                    adultsOnly,
                    playCount,
                    commentCount,
                    wasLive,
                    createTime,
                    updateTime,
                    tagList,
                    isVertical,
                    adultThumbnail,
                    videoOutputList,
                    isPaid ?: throw Util.missingProperty("isPaid", "isPaid", reader),
                    mask0,
                    null
            )
        }
    }

    /**
     * Every property is passed to its adapter whether or not it is null; whether null values
     * appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: Clip?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("vid")
        nullableStringAdapter.toJson(writer, value.vid)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("status")
        nullableClipStatusAdapter.toJson(writer, value.status)
        writer.name("duration")
        intAdapter.toJson(writer, value.duration)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("isOpen")
        booleanAdapter.toJson(writer, value.isOpen)
        writer.name("ageLimit")
        nullableAgeTypeAdapter.toJson(writer, value.ageLimit)
        writer.name("adultsOnly")
        booleanAdapter.toJson(writer, value.adultsOnly)
        writer.name("playCount")
        longAdapter.toJson(writer, value.playCount)
        writer.name("commentCount")
        longAdapter.toJson(writer, value.commentCount)
        writer.name("wasLive")
        booleanAdapter.toJson(writer, value.wasLive)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("tagList")
        nullableListOfStringAdapter.toJson(writer, value.tagList)
        writer.name("isVertical")
        booleanAdapter.toJson(writer, value.isVertical)
        writer.name("adultThumbnail")
        booleanAdapter.toJson(writer, value.adultThumbnail)
        writer.name("videoOutputList")
        nullableListOfOutputAdapter.toJson(writer, value.videoOutputList)
        writer.name("isPaid")
        // isPaid goes through the non-null booleanAdapter, in line with fromJson requiring it to
        // be present and non-null.
        booleanAdapter.toJson(writer, value.isPaid)
        writer.endObject()
    }
}
