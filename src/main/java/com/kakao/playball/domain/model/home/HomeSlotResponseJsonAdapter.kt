/*
 * Converts HomeSlotResponse to and from JSON with Moshi, delegating the slots array to a
 * List<Slot> adapter and the _links object to a Map<String, String> adapter. fromJson requires
 * slots to be present and non-null, and records in mask0 whether _links appeared at all. When it
 * did, the constructor is called directly; when it did not, a cached default-arguments constructor
 * is used so links takes its declared default.
 */
package com.kakao.playball.domain.model.home

import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor

class HomeSlotResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeSlotResponse>() {

    private val options: JsonReader.Options
    private val listOfSlotAdapter: JsonAdapter<List<Slot>>
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?>

    @Volatile
    private var constructorRef: Constructor<HomeSlotResponse>? = null

    init {
        // Index 0 is slots and 1 is _links, the JSON name that maps to the links property.
        val options = JsonReader.Options.of("slots", "_links")
        this.options = options

        listOfSlotAdapter = moshi.adapter<List<Slot>>(
                Types.newParameterizedType(
                        List::class.java
                        , Slot::class.java
                )
                , emptySet()
                , "slots"
        )
        // Types.newParameterizedType builds the generic Map<String, String> type so Moshi supplies
        // a map adapter with string keys and values rather than one for a raw Map.
        nullableMapOfStringStringAdapter = moshi.adapter<Map<String, String>?>(
                Types.newParameterizedType(
                        Map::class.java
                        , String::class.java
                        , String::class.java
                )
                , emptySet()
                , "links"
        )

    }

    override fun toString(): String = "GeneratedJsonAdapter(HomeSlotResponse)"


    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): HomeSlotResponse {
        var slots: List<Slot>? = null
        var links: Map<String, String>? = null
        reader.beginObject()
        // A cleared bit marks a defaulted parameter that was read from the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    slots = listOfSlotAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("slots", "slots", reader)
                }
                1 -> {
                    links = nullableMapOfStringStringAdapter.fromJson(reader)
                    // Clearing bit 1, the parameter index of links, records that _links appeared
                    // even if its value was null: -1 becomes -3.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // -3 means links was read, so the plain constructor receives its value, including a null
        // read from the JSON.
        if (mask0 == -3) {
            return HomeSlotResponse(
                    slots = slots
                    ?: throw Util.missingProperty("slots", "slots", reader)
                    , links = links)
        } else {
            // The links default is needed, so the synthetic default-arguments constructor is used.
            val localConstructor: Constructor<HomeSlotResponse> =
                    this.constructorRef
                            ?: HomeSlotResponse::class.java.getDeclaredConstructor(
                                    List::class.java, Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Caching the reflected constructor avoids repeating the lookup for later
                        // responses without _links.
                        this.constructorRef = it
                    }
            // With mask0 still -1, bit 1 makes the constructor use the declared default of null
            // for links; the last null fills the marker parameter.
            return localConstructor.newInstance(slots ?: throw Util.missingProperty("slots", "slots", reader),
                    links, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, response: HomeSlotResponse?) {
        // Writing a null response throws; wrap the adapter with nullSafe() for nullable positions.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slots")
        listOfSlotAdapter.toJson(writer, response.slots)
        writer.name("_links")
        nullableMapOfStringStringAdapter.toJson(writer, response.links)
        writer.endObject()
    }

}
