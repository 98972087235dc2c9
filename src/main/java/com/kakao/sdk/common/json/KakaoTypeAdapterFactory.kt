/*
 * Gson factory that routes Date types to KakaoDateTypeAdapter and every enum type to
 * KakaoEnumTypeAdapter. Other types return null, so Gson falls back to its other adapters.
 */
package com.kakao.sdk.common.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

import java.util.Date

internal class KakaoTypeAdapterFactory : TypeAdapterFactory {

    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType as Class<*>
        return when {
            rawType == Date::class.java -> KakaoDateTypeAdapter()
            rawType.isEnum -> KakaoEnumTypeAdapter(rawType)
            else -> null
        } as TypeAdapter<T>?
    }
}
