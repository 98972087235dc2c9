/*
 * Reads and writes PurchaseData as a JSON object with purchaseLink and guideMessage, handling both
 * values with one nullable String adapter. fromJson skips unknown keys and clears one mask bit per
 * recognised key. It then calls the primary constructor when both keys appeared, or the
 * default-argument constructor otherwise. Every default is null, so both paths give the same field
 * values today; the split only matters if a default changes.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

import java.lang.reflect.Constructor

class PurchaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseData>() {

    /**
     * Index 0 is purchaseLink and index 1 is guideMessage, matching the when branches and mask
     * bits 0 and 1.
     */
    private val options = JsonReader.Options.of("purchaseLink", "guideMessage")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "purchaseLink")

    @Volatile
    private var constructorRef: Constructor<PurchaseData>? = null

    override fun fromJson(reader: JsonReader): PurchaseData {
        var purchaseLink: String? = null
        var guideMessage: String? = null
        // All bits set; a bit still set after parsing marks a parameter that should take its
        // default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next name.
                    reader.skipValue()
                }
                0 -> {
                    purchaseLink = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    guideMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, so both keys appeared. With only guideMessage
        // present, mask0 = -1 & ~2 = -3, bit 0 stays set, and purchaseLink takes its default.
        if (mask0 == -4) {

            return PurchaseData(
                purchaseLink = purchaseLink,
                guideMessage = guideMessage,
            )
        } else {
            // The parameter types must match PurchaseData's in order, followed by the int mask and
            // DefaultConstructorMarker; the constructor is cached after the first lookup.
            val localConstructor = constructorRef ?: PurchaseData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Integer.TYPE,
                JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Null fills the marker slot; for each set mask bit, the passed null is ignored and
            // the default applied.
            return localConstructor.newInstance(
                purchaseLink, guideMessage, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseData?) {
        // Only non-null values can be written; wrap the adapter with nullSafe() to allow null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written with the same names that fromJson reads, so output parses back into an
        // equal object.
        writer.name("purchaseLink")
        nullableStringAdapter.toJson(writer, value.purchaseLink)

        writer.name("guideMessage")
        nullableStringAdapter.toJson(writer, value.guideMessage)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseData)"
    }
}
