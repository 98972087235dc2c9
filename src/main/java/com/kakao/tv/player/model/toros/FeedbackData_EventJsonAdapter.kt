/*
 * Moshi adapter for FeedbackData.Event that maps the single JSON key custom_props to customProps
 * through a Map<String, String> adapter taken from Moshi. Reading uses the same mask scheme as the
 * outer adapter, with only bit 0 in use. Writing always emits the custom_props name.
 */
package com.kakao.tv.player.model.toros

import com.squareup.moshi.Types as TypeUtil
import com.squareup.moshi.internal.Util as ConstructorUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class FeedbackData_EventJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackData.Event>() {
    /**
     * Index 0 is custom_props; any other name gives -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("custom_props")
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            TypeUtil.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "customProps"
        )

    @Volatile
    private var constructorRef: Constructor<FeedbackData.Event>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackData.Event)"
    }

    override fun fromJson(reader: JsonReader): FeedbackData.Event {
        var customProps: Map<String, String>? = null
        // Bit 0 is cleared only when custom_props appears in the input.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)

            if (index == -1){
                reader.skipName()
                reader.skipValue()
                continue
            }

            when (index) {
                0 -> {
                    customProps = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()
                }
            }
        }
        reader.endObject()
        // Reaching ...1110 means the key was present, even with a JSON null value. A missing key
        // leaves mask0 at -1, and the reflective path then defaults customProps to null.
        if (mask0 == 0b1111_1111_1111_1111_1111_1111_1111_1110.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FeedbackData.Event(customProps)
        } else {
            val localConstructorRef = this.constructorRef
            // Lookup happens at most once per thread race, and the result is stored in the
            // volatile field for later calls.
            val constructorRef = localConstructorRef ?: FeedbackData.Event::class.java.getDeclaredConstructor(
                Map::class.java,
                Int::class.javaPrimitiveType,
                ConstructorUtil.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
            return constructorRef.newInstance(customProps, mask0, null)
        }
    }

    /**
     * Like the outer adapter, this rejects a null Event and writes custom_props even when the map
     * is null.
     */
    override fun toJson(writer: JsonWriter, value: FeedbackData.Event?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("custom_props")
        nullableMapOfStringStringAdapter.toJson(writer, value.customProps)
        writer.endObject()
    }
}
