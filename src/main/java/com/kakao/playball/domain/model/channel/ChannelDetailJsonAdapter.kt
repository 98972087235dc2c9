/*
 * Converts ChannelDetail to and from JSON through Moshi. fromJson reads each known name into a
 * local variable and clears one bit of a presence mask per field. It then builds the object either
 * through the primary constructor, when every field with a default was present, or through a
 * cached reflective constructor that fills in defaults for the fields that were missing. toJson
 * writes every property back under the same names. The delegate adapters are resolved once from
 * the Moshi instance at construction, and the cached constructor is the only state that changes
 * afterwards.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as JsonUtil
import com.kakao.playball.domain.model.home.ChannelAlarm
import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class ChannelDetailJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelDetail>() {
    /**
     * Filled on the first call that needs default values and reused after that. If two threads
     * race, both look up the same constructor, so the one that is stored last does not matter.
     */
    @Volatile
    private var constructorRef: Constructor<ChannelDetail>? = null

    /**
     * The order of these names defines the index that selectName returns and the mask bit that
     * each field clears in fromJson. Inserting or reordering a name means updating the matching
     * when branch, its bit constant and the expected mask value together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId",
            "title",
            "channelUrl",
            "channelCover",
            "shortSynopsis",
            "channelColor",
            "favorite",
            "channelAlarm",
            "selectedTab",
            "selectedLinkLabel",
            "isOriginal",
            "channelShare",
            "onAir",
            "titleImageUrl",
            "notice",
            "liveOnAir",
            "seasonItemList",
            "premiereScheduleText",
            "releaseStatus",
            "_links")

    /**
     * The third argument is the field name that Moshi uses in error messages. The adapter is still
     * keyed only by type and annotations.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "channelId")

    /**
     * One String adapter serves every string property. The null checks that apply to each field
     * are done at the call sites in fromJson, not inside this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val channelCoverAdapter: JsonAdapter<ChannelCover> = moshi.adapter(ChannelCover::class.java, emptySet(), "channelCover")

    private val favoriteAdapter: JsonAdapter<Favorite> = moshi.adapter(Favorite::class.java, emptySet(), "favorite")

    private val channelAlarmAdapter: JsonAdapter<ChannelAlarm> = moshi.adapter(ChannelAlarm::class.java, emptySet(), "channelAlarm")

    /**
     * Shared by isOriginal and onAir.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOriginal")

    private val channelShareAdapter: JsonAdapter<ChannelShare> = moshi.adapter(ChannelShare::class.java, emptySet(), "channelShare")

    private val videoMetaAdapter: JsonAdapter<VideoMeta> = moshi.adapter(VideoMeta::class.java, emptySet(), "liveOnAir")

    /**
     * Built from MutableList::class.java, which is the same java.util.List that the
     * List<SeasonItemList> property erases to.
     */
    private val seasonItemListAdapter: JsonAdapter<List<SeasonItemList>> = moshi.adapter(TypeUtil.newParameterizedType(MutableList::class.java, SeasonItemList::class.java), emptySet(), "seasonItemList")

    private val releaseStatusAdapter: JsonAdapter<ReleaseStatus> = moshi.adapter(ReleaseStatus::class.java, emptySet(), "releaseStatus")

    /**
     * Reads and writes the "_links" JSON object as a string-to-string map.
     */
    private val linksAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(TypeUtil.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "_links")

    override fun toString(): String = "GeneratedJsonAdapter(ChannelDetail)"

    /**
     * The unchecked casts below rely on the mask check, not on the type system.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ChannelDetail {
        // The primitive locals start at 0L and false only so that they can be passed to a
        // constructor. When their mask bit is still set, the synthetic constructor ignores them
        // and uses the Kotlin default instead.
        var channelId: Long = 0L
        var title: String? = null
        var channelUrl: String? = null
        var channelCover: ChannelCover? = null
        var shortSynopsis: String? = null
        var channelColor: String? = null
        var favorite: Favorite? = null
        var channelAlarm: ChannelAlarm? = null
        var selectedTab: String? = null
        var selectedLinkLabel: String? = null
        var isOriginal: Boolean = false
        var channelShare: ChannelShare? = null
        var onAir: Boolean = false
        var titleImageUrl: String? = null
        var notice: String? = null
        var liveOnAir: VideoMeta? = null
        var seasonItemList: List<SeasonItemList>? = null
        var premiereScheduleText: String? = null
        var releaseStatus: ReleaseStatus? = null
        var links: Map<String, String>? = null
        // Starts with all 32 bits set. Reading field n clears bit n, so after the loop a set bit
        // among bits 0 to 19 marks a field that was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for any name that is not
            // listed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property fails here with a message
                    // naming the field and the reader's path. It does not fall back to the
                    // default.
                    channelId = longAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelId", "channelId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    channelUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelUrl", "channelUrl", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // Nullable properties such as this one accept a JSON null and still clear
                    // their bit, so null overrides any default.
                    channelCover = channelCoverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    shortSynopsis = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("shortSynopsis", "shortSynopsis", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    channelColor = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("channelColor", "channelColor", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    favorite = favoriteAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // Bit 7 is never cleared, so it stays set in every mask that fromJson produces.
                // This is why the expected value 0xfff00080 keeps 0x80 set.
                7 -> channelAlarm = channelAlarmAdapter.fromJson(reader)
                8 -> {
                    selectedTab = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selectedTab", "selectedTab", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    selectedLinkLabel = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("selectedLinkLabel", "selectedLinkLabel", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    isOriginal = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("isOriginal", "isOriginal", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    channelShare = channelShareAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    onAir = booleanAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("onAir", "onAir", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    titleImageUrl = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("titleImageUrl", "titleImageUrl", reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    notice = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("notice", "notice", reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    liveOnAir = videoMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    seasonItemList = seasonItemListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    premiereScheduleText = stringAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("premiereScheduleText", "premiereScheduleText", reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    releaseStatus = releaseStatusAdapter.fromJson(reader) ?: throw JsonUtil.unexpectedNull("releaseStatus", "releaseStatus", reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    links = linksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted fields were present (channelAlarm has no default), so the primary constructor is used.
        if (mask0 == 0xfff00080.toInt()) {
          // This branch is reached only when bits 0 to 19 are clear apart from bit 7, meaning
          // every other field appeared. Each "as String" therefore applies to a variable that was
          // assigned from a read that had already rejected null.
          return ChannelDetail(
              channelId = channelId,
              title = title as String,
              channelUrl = channelUrl as String,
              channelCover = channelCover,
              shortSynopsis = shortSynopsis as String,
              channelColor = channelColor as String,
              favorite = favorite,
              channelAlarm = channelAlarm,
              selectedTab = selectedTab as String,
              selectedLinkLabel = selectedLinkLabel as String,
              isOriginal = isOriginal,
              channelShare = channelShare,
              onAir = onAir,
              titleImageUrl = titleImageUrl as String,
              notice = notice as String,
              liveOnAir = liveOnAir,
              seasonItemList = seasonItemList,
              premiereScheduleText = premiereScheduleText as String,
              releaseStatus = releaseStatus as ReleaseStatus,
              _links = links
          )
        }

        // Reflection fallback for default values.
        val constructorRef = this.constructorRef
        // An example of a missing field: JSON without "notice" leaves bit 14 set, so mask0 is
        // 0xfff04080. That fails the check above and reaches this point. The signature lists the
        // 20 property types, then the Int mask, then the marker type, matching the synthetic
        // constructor that Kotlin generates for default arguments.
        val localConstructor = constructorRef ?: ChannelDetail::class.java.getDeclaredConstructor(
            Long::class.javaPrimitiveType, String::class.java, String::class.java,
            ChannelCover::class.java, String::class.java, String::class.java,
            Favorite::class.java, ChannelAlarm::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, ChannelShare::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            VideoMeta::class.java, List::class.java, String::class.java,
            ReleaseStatus::class.java, Map::class.java, Int::class.javaPrimitiveType,
            JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
       // The mask is passed unchanged so that the synthetic constructor substitutes defaults for
       // each parameter whose bit is set. The trailing null fills the marker parameter.
       return localConstructor.newInstance(
            channelId, title, channelUrl, channelCover, shortSynopsis, channelColor, favorite,
            channelAlarm, selectedTab, selectedLinkLabel, isOriginal, channelShare, onAir,
            titleImageUrl, notice, liveOnAir, seasonItemList, premiereScheduleText,
            releaseStatus, links, mask0, null
        )
    }

    /**
     * Every property is written, including nulls, in the same order as options. Whether null
     * values actually appear in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ChannelDetail?) {
        if (value == null) {
            // This adapter never writes a bare null. Callers that need nullable values must use
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("channelId")
        longAdapter.toJson(writer, value.channelId)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("channelUrl")
        stringAdapter.toJson(writer, value.channelUrl)

        writer.name("channelCover")
        channelCoverAdapter.toJson(writer, value.channelCover)

        writer.name("shortSynopsis")
        stringAdapter.toJson(writer, value.shortSynopsis)

        writer.name("channelColor")
        stringAdapter.toJson(writer, value.channelColor)

        writer.name("favorite")
        favoriteAdapter.toJson(writer, value.favorite)

        writer.name("channelAlarm")
        channelAlarmAdapter.toJson(writer, value.channelAlarm)

        writer.name("selectedTab")
        stringAdapter.toJson(writer, value.selectedTab)

        writer.name("selectedLinkLabel")
        stringAdapter.toJson(writer, value.selectedLinkLabel)

        writer.name("isOriginal")
        booleanAdapter.toJson(writer, value.isOriginal)

        writer.name("channelShare")
        channelShareAdapter.toJson(writer, value.channelShare)

        writer.name("onAir")
        booleanAdapter.toJson(writer, value.onAir)

        writer.name("titleImageUrl")
        stringAdapter.toJson(writer, value.titleImageUrl)

        writer.name("notice")
        stringAdapter.toJson(writer, value.notice)

        writer.name("liveOnAir")
        videoMetaAdapter.toJson(writer, value.liveOnAir)

        writer.name("seasonItemList")
        seasonItemListAdapter.toJson(writer, value.seasonItemList)

        writer.name("premiereScheduleText")
        stringAdapter.toJson(writer, value.premiereScheduleText)

        writer.name("releaseStatus")
        releaseStatusAdapter.toJson(writer, value.releaseStatus)

        writer.name("_links")
        // The Kotlin property _links maps back to the JSON name "_links", which fromJson reads
        // into the local variable links.
        linksAdapter.toJson(writer, value._links)

        writer.endObject()
    }
}
