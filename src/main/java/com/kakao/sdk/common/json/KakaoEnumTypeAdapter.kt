/*
 * Converts enum values to and from JSON for Gson by reflecting on the public field named after
 * each constant. Reading takes a JSON null, number or string and compares it with each constant's
 * name or SerializedName value. Writing emits the SerializedName value, as an integer when the
 * enum class carries JsonNumericEnum, and otherwise the constant's toString.
 */
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.lang.reflect.Field

internal class KakaoEnumTypeAdapter<T>(private val enumClass: Class<T>) : TypeAdapter<T?>() {

    override fun read(reader: JsonReader?): T? {
        // A JSON null is consumed and read as Kotlin null.
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }

        // Numbers fill only first and strings fill only second. Any other token is not consumed
        // and leaves both null, so no constant can match.
        var key: Pair<Long?, String?> = when (reader?.peek()) {
            JsonToken.NUMBER -> reader.nextLong() to null
            JsonToken.STRING -> null to reader.nextString()
            else -> null to null
        }

        // Without a match, the last enum constant is returned
        var lastConstant: T? = null
        enumClass.enumConstants?.forEach { enumConstant ->
            lastConstant = enumConstant
            try {
                val enumField: Field = enumClass.getField((enumConstant as Enum<*>).name)
                if (key.first != null) {
                    enumField.getAnnotation(SerializedName::class.java)?.let {
                        // Numbers are compared only with SerializedName values, so JSON 3 matches
                        // @SerializedName("3"). A non-numeric annotation value makes toLong throw.
                        if (key.first == it.value.toLong())
                            return enumConstant
                    }
                } else if (key.second != null) {
                    // Strings match the constant name before the annotation, so "ACTIVE" or an
                    // annotated "active" both resolve.
                    if (key.second == enumConstant.name)
                        return enumConstant

                    enumField.getAnnotation(SerializedName::class.java)?.let {
                        if (key.second == it.value)
                            return enumConstant
                    }
                }

                // Looked up, but the result is not used
                enumField.getAnnotation(JsonEnum::class.java)
            } catch (e: NoSuchFieldException) {
                // Reflection failure is rethrown as IOException so Gson reports it as a read
                // error.
                throw IOException(e)
            }
        }
        // Reached only when nothing matched, or when no constant exists, in which case this
        // throws.
        return lastConstant ?: throw IOException("No matching enum field")
    }

    override fun write(writer: JsonWriter?, value: T?) {
        if (value == null) {
            writer?.nullValue()
            return
        }

        // Checked once per write, not per constant.
        val isNumeric = enumClass.isAnnotationPresent(JsonNumericEnum::class.java)
        enumClass.enumConstants?.forEach { enumConstant ->
            try {
                val enumField: Field = enumClass.getField((enumConstant as Enum<*>).name)
                enumField.getAnnotation(SerializedName::class.java)?.let {
                    if (enumConstant == value) {
                        if (isNumeric) {
                            // @SerializedName("3") is written as the number 3; a non-numeric value
                            // makes toInt throw.
                            writer?.value(it.value.toInt())
                        } else {
                            writer?.value(it.value)
                        }
                        return
                    }
                }
            } catch (e: NoSuchFieldException) {
                throw IOException(e)
            }
        }

        // Used when the matching constant has no SerializedName.
        writer?.value(value.toString())
    }
}
