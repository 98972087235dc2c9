/*
 * Converts the generic PushContainer<T> to and from a JSON object with the keys t and largeIcon.
 * The single type argument supplied by Moshi picks the adapter for t, and a Bitmap adapter from
 * the same Moshi instance handles largeIcon. The presence of each key is tracked in mask0, which
 * decides between the primary constructor and the cached default-arguments constructor.
 */
package com.kakao.playball.domain.model.push

import android.graphics.Bitmap

import com.squareup.moshi.internal.Util as JsonUtil

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor
import java.lang.reflect.Type

import kotlin.jvm.Volatile

public class PushContainerJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<PushContainer<T>>() {

    @Volatile
    private var constructorRef: Constructor<PushContainer<T>>? = null

    init {
        // Moshi passes the actual type arguments, and anything other than exactly one makes
        // construction fail with IllegalArgumentException.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options = JsonReader.Options.of("t", "largeIcon")

    private val nullableTNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(), "t")

    private val nullableBitmapAdapter: JsonAdapter<Bitmap?> = moshi.adapter<Bitmap?>(Bitmap::class.java, emptySet(), "largeIcon")

    override fun toString() = "GeneratedJsonAdapter(PushContainer)"

    override fun fromJson(reader: JsonReader): PushContainer<T>? {
        // Both properties accept JSON null, so nothing in this method throws for a null value.
        var t: T? = null
        var largeIcon: Bitmap? = null

        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    t = nullableTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    largeIcon = nullableBitmapAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every cleared bit marks a property read from JSON; when some are missing, the
        // synthetic default-arguments constructor fills them in.
        if (mask0 == -4) {
            // -4 means bits 1 and 2 were both cleared, so both keys appeared, even if their values
            // were null.
            return PushContainer(
                    t = t,
                    largeIcon = largeIcon
            )
        } else {
            // T is erased at runtime, so the constructor is looked up with Any for t and the
            // result is cast back to the parameterized type.
            @Suppress("UNCHECKED_CAST")
            val constructorRef = this.constructorRef ?: (PushContainer::class.java.getDeclaredConstructor(Any::class.java, Bitmap::class.java, Integer.TYPE, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<PushContainer<T>>).also { this.constructorRef = it }

            // Example: JSON with only t gives mask0 = -1 & ~1 = -2, which leaves bit 2 set so
            // largeIcon takes its default.
            val containerInstance = constructorRef.newInstance(t, largeIcon, mask0, null)
            return containerInstance!!
        }
    }

    override fun toJson(writer: JsonWriter, container: PushContainer<T>?) {
        if (container == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("t")
        nullableTNullableAnyAdapter.toJson(writer, container.t)
        writer.name("largeIcon")
        nullableBitmapAdapter.toJson(writer, container.largeIcon)
        writer.endObject()
    }
}
