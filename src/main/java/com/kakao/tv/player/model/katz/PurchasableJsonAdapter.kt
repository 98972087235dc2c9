/*
 * Reads and writes Purchasable as a JSON object with a single purchase key, handing its value to
 * the PurchaseData adapter from Moshi. Unknown keys are skipped. A missing key sends construction
 * through the default-argument constructor so the declared default applies. toJson emits only the
 * purchase key.
 */
package com.kakao.tv.player.model.katz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util as JsonUtil

import java.lang.reflect.Constructor

class PurchasableJsonAdapter(moshi: Moshi) : JsonAdapter<Purchasable>() {

    private val options = JsonReader.Options.of("purchase")

    private val nullablePurchaseDataAdapter = moshi.adapter<PurchaseData>(PurchaseData::class.java, emptySet(), "purchase")

    @Volatile
    private var constructorRef: Constructor<Purchasable>? = null

    override fun fromJson(reader: JsonReader): Purchasable {
        var purchase: PurchaseData? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    purchase = nullablePurchaseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared: the key was present, even with a null value, so the primary
        // constructor receives it.
        if (mask0 == -2) {

            return Purchasable(purchase)
        } else {
            // The lookup runs once and is cached; the parameters are the PurchaseData value, the
            // int mask, then the marker.
            val localConstructor =
                constructorRef ?: Purchasable::class.java.getDeclaredConstructor(
                    PurchaseData::class.java,
                    Integer.TYPE,
                    JsonUtil.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Reached only when purchase was absent; mask0 is -1, so bit 0 is set and the default
            // is used.
            return localConstructor.newInstance(purchase, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Purchasable?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase")
        nullablePurchaseDataAdapter.toJson(writer, value.purchase)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Purchasable)"
    }
}
