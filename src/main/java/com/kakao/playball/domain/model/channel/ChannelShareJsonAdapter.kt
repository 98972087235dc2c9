/*
 * Converts ChannelShare to and from JSON with Moshi. fromJson reads templateId and templateArgs,
 * rejects a JSON null for either, and tracks which of the two were present in a bit mask. If both
 * are present it calls the plain constructor; otherwise it calls a cached reflective constructor
 * that applies the class defaults for the missing ones.
 */
package com.kakao.playball.domain.model.channel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * JSON Adapter
 */
class ChannelShareJsonAdapter(moshi: Moshi) : JsonAdapter<ChannelShare>() {
    /**
     * The order must match the indices handled in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("templateId", "templateArgs")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "templateId")
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java,
                    String::class.java), emptySet(), "templateArgs")

    @Volatile
    private var constructorRef: Constructor<ChannelShare>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ChannelShare" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ChannelShare {
        reader.beginObject()
        // Bit 0 tracks templateId and bit 1 tracks templateArgs; a set bit means the field was
        // absent.
        var mask0 = -1
        // 0L is only a placeholder; when the key is absent, the default constructor applies the
        // declared default of -1.
        var templateId: Long? = 0L
        var templateArgs: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    templateId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templateId", "templateId", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    templateArgs = mapOfStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "templateArgs", "templateArgs", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 are both cleared. For example, {"templateArgs":{}} gives
        // 0xfffffffd, so the else branch runs and templateId becomes -1.
        if (mask0 == 0xfffffffc.toInt()) {
            return ChannelShare(templateId!!, templateArgs as Map<String, String>)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = ChannelShare::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                        MutableMap::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // A null templateArgs reaches the constructor only when bit 1 is set, and the
            // constructor then replaces it with an empty HashMap.
            return localConstructor.newInstance(templateId, templateArgs, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ChannelShare?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("templateId")
        longAdapter.toJson(writer, value.templateId)
        writer.name("templateArgs")
        // The map is written in its iteration order.
        mapOfStringStringAdapter.toJson(writer, value.templateArgs)
        writer.endObject()
    }
}
