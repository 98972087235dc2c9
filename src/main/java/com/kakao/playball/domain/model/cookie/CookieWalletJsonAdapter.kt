/*
 * Converts CookieWallet to and from a JSON object holding one optional sendableCookie member,
 * passing the nested value to the adapter Moshi resolves for Cookie. A one-bit mask records
 * whether the member appeared, which decides between the direct constructor and the reflective
 * defaults constructor.
 */
package com.kakao.playball.domain.model.cookie

import com.squareup.moshi.internal.Util as JsonUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class CookieWalletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CookieWallet>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sendableCookie")

    private val nullableCookieAdapter: JsonAdapter<Cookie?> = moshi.adapter<Cookie>(Cookie::class.java,
            emptySet(), "sendableCookie")

    @Volatile
    private var constructorRef: Constructor<CookieWallet>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CookieWallet").append(')')
    }

    override fun fromJson(reader: JsonReader): CookieWallet {
        var sendableCookie: Cookie? = null
        // Bit 0x1 stays set while sendableCookie is absent. An explicit JSON null still clears it,
        // so null is passed as given instead of the declared default.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sendableCookie = nullableCookieAdapter.fromJson(reader)
                    _mask = _mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means the member was present, even as null. Otherwise the cached synthetic
        // constructor receives mask -1 and fills sendableCookie with its default.
        if (_mask == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CookieWallet(sendableCookie)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CookieWallet> =
                        this.constructorRef ?:
                        CookieWallet::class.java.getDeclaredConstructor(Cookie::class.java,
                            Int::class.javaPrimitiveType, JsonUtil.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(sendableCookie, _mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CookieWallet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sendableCookie")
        // A null cookie goes to the nullable adapter instead of being rejected here, so whether it
        // appears in the output depends on the writer's null handling.
        nullableCookieAdapter.toJson(writer, value.sendableCookie)
        writer.endObject()
    }
}
