/*
 * Reads and writes CrewItem as a JSON object with the keys "type", "title", "castingList" and
 * "nameList", using adapters fetched once from the Moshi instance. fromJson walks the object,
 * stores each known field, skips unknown ones and clears one bit of mask0 for each field it reads.
 * When all four fields appear it calls the CrewItem constructor directly; otherwise it calls the
 * defaults constructor through reflection so that CrewItem's declared defaults fill in the missing
 * fields. toJson writes all four keys in a fixed order.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 *
 *  Generated Json Adapter from CrewItem
 *
 */
class CrewItemJsonAdapter(moshi: Moshi) : JsonAdapter<CrewItem>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0
     * to 3 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title",
        "castingList", "nameList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "type")

    /**
     * Reads the value under the JSON key "castingList" into the castList property; toJson writes
     * it back under that same key, and a JSON null is kept as null.
     */
    private val nullableListOfCastItemAdapter: JsonAdapter<List<CastItem>?> = moshi.adapter<List<CastItem>?>(
        Types.newParameterizedType(List::class.java, CastItem::class.java),
        emptySet(), "castList")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "nameList")

    @Volatile
    private var constructorRef: Constructor<CrewItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CrewItem)"

    override fun fromJson(reader: JsonReader): CrewItem {
        var type: String? = null
        var title: String? = null
        var castList: List<CastItem>? = null
        var nameList: List<String>? = null
        // Starting from -1 sets every bit, and each of the four low bits stays set while its field
        // is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    castList = this.nullableListOfCastItemAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    nameList = this.nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // When all four fields were read, clearing bits 1, 2, 4 and 8 from -1 leaves -16.
        return if (mask0 == -16) {
            CrewItem(type as String, title as String, castList, nameList)
        } else {
            // Looks up the constructor that takes the four values plus the mask int and the
            // marker, then caches it in constructorRef so the lookup happens once.
            val localConstructor = this.constructorRef ?: CrewItem::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Absent fields are passed as null, and their still-set mask bits tell the constructor
            // to use the declared defaults instead.
            localConstructor.newInstance(type, title, castList, nameList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, crewItem: CrewItem?) {
        if (crewItem == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        this.stringAdapter.toJson(writer, crewItem.type)
        writer.name("title")
        this.stringAdapter.toJson(writer, crewItem.title)
        writer.name("castingList")
        this.nullableListOfCastItemAdapter.toJson(writer, crewItem.castList)
        writer.name("nameList")
        this.nullableListOfStringAdapter.toJson(writer, crewItem.nameList)
        writer.endObject()
    }
}
