/*
 * Converts AlexToken to and from JSON with the keys access_token, token_type, expires_in and jti,
 * all required. fromJson fills locals from matching keys, skips the others, and constructs the
 * token once the object ends. createdTime is neither read nor written, so parsed tokens keep its
 * default of 0 until createTime() is called. toJson writes the four keys in a fixed order.
 */
package com.kakao.tv.comment.model

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class AlexTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AlexToken>() {

    /**
     * Positions here are the indices 0 to 3 that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of("access_token",
        "token_type",
        "expires_in",
        "jti")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    /**
     * Primitive long adapter; a JSON null for expires_in is rejected in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "expiresIn")

    @Volatile
    private var constructorRef: Constructor<AlexToken>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AlexToken)"
    }

    override fun fromJson(reader: JsonReader): AlexToken {
        var accessToken: String? = null
        var tokenType: String? = null
        var expiresIn: Long? = null
        var jti: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each required key throws unexpectedNull on an explicit null, naming both the
                // property and the JSON key.
                0 -> accessToken = stringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("accessToken", "access_token", reader)
                1 -> tokenType = stringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("tokenType", "token_type", reader)
                2 -> expiresIn = longAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("expiresIn", "expires_in", reader)
                3 -> jti = stringAdapter.fromJson(reader)
                ?: throw JsonUtil.unexpectedNull("jti", "jti", reader)
                -1 -> {
                    // Extra keys are skipped whole, so the loop resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty; e.g. an object without jti fails even if the other
        // three keys are present.
        return AlexToken(
            accessToken = accessToken ?: throw JsonUtil.missingProperty("accessToken",
                "access_token", reader),
            tokenType = tokenType ?: throw JsonUtil.missingProperty("tokenType", "token_type", reader),
            expiresIn = expiresIn ?: throw JsonUtil.missingProperty("expiresIn", "expires_in", reader),
            jti = jti ?: throw JsonUtil.missingProperty("jti", "jti", reader))
    }

    override fun toJson(writer: JsonWriter, token: AlexToken?): Unit =
        with(writer) {
            // A null token throws instead of writing JSON null; wrapping the adapter in nullSafe()
            // allows null.
            if (token == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("access_token")
            stringAdapter.toJson(writer, token.accessToken)
            name("token_type")
            stringAdapter.toJson(writer, token.tokenType)
            name("expires_in")
            longAdapter.toJson(writer, token.expiresIn)
            name("jti")
            stringAdapter.toJson(writer, token.jti)
            endObject()
        }
}
