/*
 * Converts a JSON object to and from a ChannelInfo with Moshi. Fields are read by their position
 * in a fixed name table and written back in that same order. Each value type gets one delegate
 * adapter, shared by every field of that type. fromJson clears one bit of a presence mask for each
 * known field it reads. It then calls the ChannelInfo constructor directly when all nine were
 * present, or calls the Kotlin defaults constructor through reflection, which it caches in a
 * volatile field.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

/**
 * Json 변환을 위한 Moshi Adapter
 * 모델 수정시 변경 필요
 */
class ChannelInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelInfo>() {
    /**
     * A name's position here is both the index selectName returns and the bit fromJson clears, so
     * this table must stay in step with the when branches and the constructor parameter order;
     * e.g. "episodeCount" at index 4 clears bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId",
            "releaseDateText", "releaseStatusText", "synopsis", "episodeCount", "ratingAge",
            "crewItemList", "seasonItemList","isOriginal")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "channelId")

    /**
     * One String adapter serves releaseDateText, releaseStatusText and synopsis; the field name
     * passed is only a label for the lookup, not a binding to that one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "releaseDateText")

    /**
     * Shared by episodeCount and ratingAge; a JSON null in either is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "episodeCount")

    /**
     * The two list adapters are typed nullable, so a JSON null is stored as is rather than raising
     * an error as it does for the primitive and String fields.
     */
    private val nullableListOfCrewItemAdapter: JsonAdapter<List<CrewItem>?> = moshi.adapter(TypeUtil.newParameterizedType(List::class.java, CrewItem::class.java), emptySet(),
            "crewItemList")

    private val nullableListOfOrigianlVideoMetaAdapter: JsonAdapter<List<OrigianlVideoMeta>?> = moshi.adapter(TypeUtil.newParameterizedType(List::class.java, OrigianlVideoMeta::class.java), emptySet(),
            "seasonItemList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isOriginal")

    /**
     * The defaults constructor is looked up on the first partial object only, then reused;
     * volatile makes a stored lookup visible to other threads, and a race only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<ChannelInfo>? = null

    override fun fromJson(reader: JsonReader): ChannelInfo {
        // Primitive locals start at 0 or false only as placeholders; on the reflective path the
        // mask, not these values, decides which parameters take their defaults.
        var channelId: Long = 0
        // String locals start null; the direct path asserts them with !!, which holds because
        // reaching it means each was read, and a null read throws.
        var releaseDateText: String? = null
        var releaseStatusText: String? = null
        var synopsis: String? = null
        var episodeCount: Int = 0
        var ratingAge: Int = 0
        var crewItemList: List<CrewItem>? = null
        var seasonItemList: List<OrigianlVideoMeta>? = null
        var isOriginal: Boolean = false

        // Starts with all 32 bits set; each known field clears bit 1 shl index, so set low bits
        // mark parameters missing from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 for a
            // name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop lands on the next name.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a non-null field throws an exception naming the field and
                    // reader path instead of storing null.
                    channelId = this.longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "channelId", "channelId", reader)
                    // A duplicate key overwrites the earlier value; clearing the same bit again
                    // changes nothing.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    releaseDateText = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "releaseDateText", "releaseDateText", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    releaseStatusText = this.stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                            "releaseStatusText", "releaseStatusText", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    synopsis = this.stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "synopsis", "synopsis", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    episodeCount = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "episodeCount", "episodeCount", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    ratingAge = this.intAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "ratingAge", "ratingAge", reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    // An explicit null still clears the bit, so the property gets null and not its
                    // default.
                    crewItemList = this.nullableListOfCrewItemAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    seasonItemList = this.nullableListOfOrigianlVideoMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isOriginal = this.booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull(
                            "isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the low nine bits cleared, true only when all nine names appeared; e.g.
        // JSON with just channelId and synopsis leaves -1 & ~1 & ~8 = -10 and takes the reflective
        // branch.
        if (mask0 == -512) {
            // All parameters with defaults are set, invoke the constructor directly
            return ChannelInfo(channelId, releaseDateText!!, releaseStatusText!!, synopsis!!,
                    episodeCount, ratingAge, crewItemList, seasonItemList,isOriginal)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ChannelInfo>? = this.constructorRef
            val constructor: Constructor<ChannelInfo>
            if (localConstructor == null) {
                // The nine property types (Long, Int and Boolean as primitives), then an Int mask
                // and the marker type; a mismatch with ChannelInfo's parameters fails the lookup.
                constructor = ChannelInfo::class.java.getDeclaredConstructor(
                        Long::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Integer.TYPE,
                        MutableList::class.java,
                        MutableList::class.java,
                        java.lang.Boolean.TYPE,
                        Integer.TYPE,
                        JsonUtil.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // mask0 tells the synthetic constructor which parameters to fill with defaults; the
            // trailing null fills the marker parameter.
            return constructor.newInstance(
                    channelId,
                    releaseDateText,
                    releaseStatusText,
                    synopsis,
                    episodeCount,
                    ratingAge,
                    crewItemList,
                    seasonItemList,
                    isOriginal,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all nine fields in table order; the nullable list fields go through nullable
     * adapters, so their nulls reach the writer.
     */
    override fun toJson(writer: JsonWriter, channelInfo: ChannelInfo?) {
        if (channelInfo == null) {
            // A null ChannelInfo is rejected here; nullSafe() must wrap this adapter to write a
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        this.longAdapter.toJson(writer, channelInfo.channelId)
        writer.name("releaseDateText")
        this.stringAdapter.toJson(writer, channelInfo.releaseDateText)
        writer.name("releaseStatusText")
        this.stringAdapter.toJson(writer, channelInfo.releaseStatusText)
        writer.name("synopsis")
        this.stringAdapter.toJson(writer, channelInfo.synopsis)
        writer.name("episodeCount")
        this.intAdapter.toJson(writer, channelInfo.episodeCount)
        writer.name("ratingAge")
        this.intAdapter.toJson(writer, channelInfo.ratingAge)
        writer.name("crewItemList")
        this.nullableListOfCrewItemAdapter.toJson(writer, channelInfo.crewItemList)
        writer.name("seasonItemList")
        this.nullableListOfOrigianlVideoMetaAdapter.toJson(writer, channelInfo.seasonItemList)
        writer.name("isOriginal")
        this.booleanAdapter.toJson(writer, channelInfo.isOriginal)
        writer.endObject()
    }

    /**
     * A label that identifies this adapter in debugging output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ChannelInfo)"
    }
}
