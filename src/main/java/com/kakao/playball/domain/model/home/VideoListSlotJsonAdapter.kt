/*
 * Converts a VideoListSlot to and from a JSON object with the keys slotType, slotTitle, groupType,
 * list and _links. fromJson matches each key against options by index and hands its value to one
 * of four delegate adapters obtained from the Moshi instance. It also records in mask whether
 * _links was seen. When _links was seen it calls the plain constructor. Otherwise it looks up a
 * reflective constructor that takes the mask, caches it in constructorRef, and uses it so
 * parameters whose bit is still set take their declared defaults. toJson writes the same five keys
 * in a fixed order.
 */
package com.kakao.playball.domain.model.home

import com.kakao.tv.player.model.VideoMeta
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import java.lang.reflect.Constructor

class VideoListSlotJsonAdapter(moshi: Moshi) : JsonAdapter<VideoListSlot>() {
    /**
     * The when branches in fromJson rely on this index order, from 0 for slotType to 4 for _links,
     * so reordering these strings must be matched there.
     */
    private val options = JsonReader.Options.of("slotType", "slotTitle", "groupType", "list", "_links")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slotType")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "slotTitle")

    private val listOfVideoMetaAdapter = moshi.adapter<List<VideoMeta>>(Types.newParameterizedType(List::class.java,
            VideoMeta::class.java), emptySet(), "list")

    private val nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<VideoListSlot>? = null

    override fun fromJson(reader: JsonReader): VideoListSlot {
         var slotType: String? = null
         var slotTitle: String? = null
         var groupType: String? = null
         var list: List<VideoMeta>? = null
         var links: Map<String, String>? = null
         // All bits start set and only bit 4 (links) is ever cleared. After the loop mask is -1 if
         // _links was absent, or -17 (~16) if it was present, even with a null value.
         var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated known key simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    // slotType and list reject an explicit JSON null at once, while slotTitle and
                    // groupType accept null and stay null when missing, since they set no mask
                    // bit.
                    slotType = stringAdapter.fromJson(reader) ?: throw unexpectedNull("slotType", "slotType", reader)
                }
                1 -> slotTitle = nullableStringAdapter.fromJson(reader)
                2 -> groupType = nullableStringAdapter.fromJson(reader)
                3 -> {
                    list = listOfVideoMetaAdapter.fromJson(reader) ?: throw unexpectedNull("list", "list", reader)
                }
                4 -> {
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }
                -1 -> {
                    // -1 marks an unknown key, and selectName leaves an unmatched name unread, so
                    // the name must be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"slotType":"a","list":[],"_links":{}} leaves mask at -17 and takes this direct
        // path, while dropping _links leaves -1 and falls to the reflective branch.
        return if (mask == (1 shl 4).inv()) {
            VideoListSlot(
                    slotType ?: throw missingProperty("slotType", "slotType", reader),
                    slotTitle,
                    groupType,
                    list ?: throw missingProperty("list", "list", reader),
                    links)
        } else {
            // The volatile field lets concurrent calls see a constructor that another call already
            // looked up, and a race only repeats the lookup. The Util.DEFAULT_CONSTRUCTOR_MARKER
            // parameter is filled by the trailing null below.
            val localConstructor = constructorRef
                    ?: VideoListSlot::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            List::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { constructorRef = it }
            // A missing slotType or list is still reported as missingProperty here, before
            // reflection creates the object.
            localConstructor.newInstance(
                    slotType ?: throw missingProperty("slotType", "slotType", reader),
                    slotTitle,
                    groupType,
                    list ?: throw missingProperty("list", "list", reader),
                    links,
                    mask,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VideoListSlot?) {
        // A null value throws rather than writing JSON null, and wrapping the adapter with
        // nullSafe() allows it. Null slotTitle, groupType or links are passed to the writer, whose
        // serializeNulls setting decides whether they appear.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotType")
        stringAdapter.toJson(writer, value.slotType)
        writer.name("slotTitle")
        nullableStringAdapter.toJson(writer, value.slotTitle)
        writer.name("groupType")
        nullableStringAdapter.toJson(writer, value.groupType)
        writer.name("list")
        listOfVideoMetaAdapter.toJson(writer, value.list)
        // The property links is written under the JSON name _links, matching options index 4.
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VideoListSlot)"
    }
}
