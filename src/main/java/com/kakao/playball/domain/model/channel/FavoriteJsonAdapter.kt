/*
 * Reads and writes Favorite as a JSON object with the keys "checkFavorite", "shouldHide" and
 * "_links". fromJson skips unknown names, rejects a JSON null for either boolean and clears one
 * mask0 bit for each key it reads. With all three keys present it builds Favorite directly;
 * otherwise it calls the defaults constructor through reflection and caches that lookup in
 * constructorRef. toJson always writes all three keys, including a null _links.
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
 *  Generated Json Adapter from Favorite
 */
class FavoriteJsonAdapter(moshi: Moshi) : JsonAdapter<Favorite>() {
    private val options: JsonReader.Options = JsonReader.Options.of("checkFavorite", "shouldHide",
        "_links")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
        emptySet(), "checkFavorite")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter<Map<String, String>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "_links")

    @Volatile
    private var constructorRef: Constructor<Favorite>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Favorite)"

    override fun fromJson(reader: JsonReader): Favorite {
        // These start as false, not null, so an absent key passes false along with a set mask bit.
        var checkFavorite: Boolean? = false
        var shouldHide: Boolean? = false
        var _links: Map<String, String>? = null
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
                    // A JSON null for a boolean throws instead of falling back to the default.
                    checkFavorite = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkFavorite",
                        "checkFavorite", reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    shouldHide = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shouldHide",
                        "shouldHide", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    _links = this.nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8, which means every key was present.
        return if (mask0 == -8) {
            Favorite(checkFavorite!!, shouldHide as Boolean, _links)
        } else {
            val localConstructor = this.constructorRef ?: Favorite::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Map::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter, and the bits still set in mask0 for
            // absent keys select Favorite's declared defaults.
            localConstructor.newInstance(checkFavorite, shouldHide, _links, mask0, null)
        }
    }

    /**
     * A null value throws here; wrapping this adapter with nullSafe writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, favorite: Favorite?) {
        if (favorite == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("checkFavorite")
        this.booleanAdapter.toJson(writer, favorite.checkFavorite)
        writer.name("shouldHide")
        this.booleanAdapter.toJson(writer, favorite.shouldHide)
        writer.name("_links")
        this.nullableMapOfStringStringAdapter.toJson(writer, favorite._links)
        writer.endObject()
    }
}
