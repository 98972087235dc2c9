/*
 * Converts between JSON objects and ChannelWithVideoSlot.Item values through Moshi, delegating
 * each property to a per-type adapter obtained from the Moshi instance in the constructor.
 * fromJson reads the object's names in any order into local variables, skips unknown names, and
 * rejects JSON null for channelId, title, isUpcoming and videoItem. It then builds the Item
 * through either its ordinary constructor or a reflectively looked-up default-arguments
 * constructor, depending on whether isUpcoming appeared. That constructor is cached in
 * constructorRef after the first lookup. toJson writes all nine properties in a fixed order and
 * hands nested SubAction and VideoMeta values to their own adapters.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.internal.Util
import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class ChannelWithVideoSlot_ItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelWithVideoSlot.Item>() {

    /**
     * The index of each name in this list is the value selectName returns, so the order must match
     * the branches in fromJson: 0 is channelId through 8 is videoItem.
     */
    private val options: JsonReader.Options
    private val longAdapter: JsonAdapter<Long>
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean>
    private val nullableSubActionAdapter: JsonAdapter<ChannelWithVideoSlot.Item.SubAction?>
    private val videoMetaAdapter: JsonAdapter<VideoMeta>

    @Volatile
    private var constructorRef: Constructor<ChannelWithVideoSlot.Item>? = null

    init {
        val options = JsonReader.Options.of(
            "channelId", "title", "shortSynopsis", "profileImageUrl",
            "channelUrl", "isUpcoming", "channelBgColor",
            "subAction", "videoItem"

        )
        this.options = options

        val emptySet = emptySet<Annotation>()

        // The primitive class types are requested so Moshi returns adapters for non-null long and
        // boolean values; the last argument is the property name Moshi uses in its error messages.
        longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet, "channelId")
        stringAdapter = moshi.adapter<String>(String::class.java, emptySet, "title")
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet, "shortSynopsis")
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet, "isUpcoming")
        nullableSubActionAdapter = moshi.adapter<ChannelWithVideoSlot.Item.SubAction?>(
            ChannelWithVideoSlot.Item.SubAction::class.java
            , emptySet
            , "subAction"
        )
        videoMetaAdapter = moshi.adapter<VideoMeta>(VideoMeta::class.java, emptySet, "videoItem")

    }

    override fun toString(): String = "GeneratedJsonAdapter(ChannelWithVideoSlot.Item)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelWithVideoSlot.Item {
        // Locals start as null or false and keep that value for names absent from the JSON;
        // required ones are checked only after the whole object has been read.
        var channelId: Long? = null
        var title: String? = null
        var shortSynopsis: String? = null
        var profileImageUrl: String? = null
        var channelUrl: String? = null
        var isUpcoming = false
        var channelBgColor: String? = null
        var subAction: ChannelWithVideoSlot.Item.SubAction? = null
        var videoItem: VideoMeta? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options; both the name and its whole
                    // value, nested objects included, are skipped so parsing resumes at the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a non-null property fails at once with
                    // unexpectedNull, whereas an absent property fails later with missingProperty.
                    channelId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelId", "channelId", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                // Nullable strings accept both an explicit null and an absent name, ending as null
                // either way.
                2 -> shortSynopsis = nullableStringAdapter.fromJson(reader)
                3 -> profileImageUrl = nullableStringAdapter.fromJson(reader)
                4 -> channelUrl = nullableStringAdapter.fromJson(reader)
                5 -> {
                    isUpcoming = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUpcoming", "isUpcoming", reader)
                    // isUpcoming is the only property whose bit is cleared, at position 5 to match
                    // its parameter index: -1 AND 0xFFFFFFDF gives -33.
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> channelBgColor = nullableStringAdapter.fromJson(reader)
                7 -> subAction = nullableSubActionAdapter.fromJson(reader)
                8 -> videoItem = videoMetaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoItem", "videoItem", reader)
            }
        }
        reader.endObject()
        // -33 means isUpcoming was present, so every argument is known and the ordinary
        // constructor is called directly; the elvis throws still reject a missing channelId, title
        // or videoItem.
        if (mask0 == -33) {
            return ChannelWithVideoSlot.Item(
                    channelId = channelId ?: throw Util.missingProperty("channelId", "channelId", reader)
                    , title = title ?: throw Util.missingProperty("title", "title", reader)
                    , shortSynopsis = shortSynopsis
                    , profileImageUrl = profileImageUrl
                    , channelUrl = channelUrl
                    , isUpcoming = isUpcoming
                    , channelBgColor = channelBgColor
                    , subAction = subAction
                    , videoItem = videoItem ?: throw Util.missingProperty("videoItem", "videoItem", reader))
        } else {
            // Some defaults are needed, so the synthetic default-arguments constructor is used.
            val localConstructor: Constructor<ChannelWithVideoSlot.Item> = this.constructorRef ?: ChannelWithVideoSlot.Item::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    ChannelWithVideoSlot.Item.SubAction::class.java, VideoMeta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Storing the looked-up constructor lets later parses without isUpcoming reuse it
                // instead of reflecting again.
                this.constructorRef = it
            }

            // mask0 is still -1 here, so bit 5 tells the constructor to use the declared default
            // for isUpcoming instead of the false placeholder; the trailing null fills the marker
            // parameter.
            return localConstructor.newInstance(
                channelId ?: throw Util.missingProperty("channelId", "channelId", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                shortSynopsis, profileImageUrl, channelUrl, isUpcoming, channelBgColor, subAction,
                    videoItem ?: throw Util.missingProperty("videoItem", "videoItem", reader), mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, item: ChannelWithVideoSlot.Item?) {
        // A null item is rejected rather than written; nullable positions need the adapter wrapped
        // with nullSafe().
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written in this fixed order, nulls included; whether a null value and
        // its name appear in the output depends on the writer's serializeNulls setting.
        writer.name("channelId")
        longAdapter.toJson(writer, item.channelId)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("shortSynopsis")
        nullableStringAdapter.toJson(writer, item.shortSynopsis)
        writer.name("profileImageUrl")
        nullableStringAdapter.toJson(writer, item.profileImageUrl)
        writer.name("channelUrl")
        nullableStringAdapter.toJson(writer, item.channelUrl)
        writer.name("isUpcoming")
        booleanAdapter.toJson(writer, item.isUpcoming)
        writer.name("channelBgColor")
        nullableStringAdapter.toJson(writer, item.channelBgColor)
        writer.name("subAction")
        nullableSubActionAdapter.toJson(writer, item.subAction)
        writer.name("videoItem")
        videoMetaAdapter.toJson(writer, item.videoItem)
        writer.endObject()
    }

}
