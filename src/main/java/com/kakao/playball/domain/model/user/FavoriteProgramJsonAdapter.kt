/*
 * Converts between a JSON object and a FavoriteProgram across nine keys read in any order.
 * fromJson collects each value into a local and clears one bit of a mask per key seen. If all nine
 * keys were present it calls the constructor directly. Otherwise it hands the mask to a
 * reflectively found constructor, cached after the first use, which fills absent fields with the
 * declared defaults. toJson writes every field back out in declaration order.
 */
package com.kakao.playball.domain.model.user

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FavoriteProgramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteProgram>() {
    /**
     * The position of each name is its selectName index, its when branch and its mask bit, so
     * reordering this list breaks all three.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("programId", "title",
            "verticalImageUrl", "horizontalImageUrl", "profileImageUrl", "ratingAge", "onAir", "label",
            "programUrl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "programId")

    /**
     * One string adapter serves all six String fields; the long adapter serves only programId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "ratingAge")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "onAir")

    /**
     * Caches the defaults-aware constructor; volatile so a lookup by one thread is visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteProgram>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FavoriteProgram)"

    override fun fromJson(reader: JsonReader): FavoriteProgram {
        reader.beginObject()
        var programId: Long = 0L
        // String locals start as null, so after the loop a null can only mean the key was absent,
        // never that it was present.
        var title: String? = null
        var verticalImageUrl: String? = null
        var horizontalImageUrl: String? = null
        var profileImageUrl: String? = null
        var ratingAge: Int = 0
        var onAir: Boolean = false
        var label: String? = null
        var programUrl: String? = null
        // Starts with all bits set; bit n is cleared when the key at options index n is read.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    programId = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId",
                            "programId", reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // A JSON null for any field, strings included, throws rather than falling back
                    // to the default "". A duplicate key simply overwrites the earlier value.
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                            reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    verticalImageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "verticalImageUrl", "verticalImageUrl", reader)
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    horizontalImageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "horizontalImageUrl", "horizontalImageUrl", reader)
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    profileImageUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profileImageUrl", "profileImageUrl", reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    ratingAge = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingAge",
                            "ratingAge", reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    onAir = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("onAir", "onAir",
                            reader)
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    label = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
                            reader)
                    mask = mask and 0x00000080.inv()
                }
                8 -> {
                    programUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programUrl",
                            "programUrl", reader)
                    mask = mask and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, one bit per field. For example, reading only
        // programId and title leaves mask -1 - 3 = -4, which takes the else branch.
        return if (mask == -512) {
            // The String casts cannot fail on this branch, because every bit cleared means each
            // string local was assigned a non-null value.
            FavoriteProgram(
                    programId = programId,
                    title = title as String,
                    verticalImageUrl = verticalImageUrl as String,
                    horizontalImageUrl = horizontalImageUrl as String,
                    profileImageUrl = profileImageUrl as String,
                    ratingAge = ratingAge,
                    onAir = onAir,
                    label = label as String,
                    programUrl = programUrl as String
            )
        } else {
            val localConstructor: Constructor<FavoriteProgram>? = this.constructorRef
            // The parameter types follow the nine fields in declaration order, then the Int mask
            // and the marker; they must match the data class exactly or the lookup throws.
            val constructorRef = localConstructor ?: FavoriteProgram::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With mask -4, programId and title are kept from the payload. Every other field takes
            // its declared default: "" for the strings, 0 for ratingAge and false for onAir.
            constructorRef.newInstance(programId, title, verticalImageUrl, horizontalImageUrl,
                profileImageUrl, ratingAge, onAir, label, programUrl, mask, null)
        }
    }

    /**
     * Throws on a null value. Otherwise it writes all nine keys, including fields that still hold
     * their defaults.
     */
    override fun toJson(writer: JsonWriter, value: FavoriteProgram?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("programId")
        this.longAdapter.toJson(writer, value.programId)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("verticalImageUrl")
        this.stringAdapter.toJson(writer, value.verticalImageUrl)
        writer.name("horizontalImageUrl")
        this.stringAdapter.toJson(writer, value.horizontalImageUrl)
        writer.name("profileImageUrl")
        this.stringAdapter.toJson(writer, value.profileImageUrl)
        writer.name("ratingAge")
        this.intAdapter.toJson(writer, value.ratingAge)
        writer.name("onAir")
        this.booleanAdapter.toJson(writer, value.onAir)
        writer.name("label")
        this.stringAdapter.toJson(writer, value.label)
        writer.name("programUrl")
        this.stringAdapter.toJson(writer, value.programUrl)
        writer.endObject()
    }
}
