/*
 * Pairs a push payload of any type with an optional large icon bitmap, both null by default.
 */
package com.kakao.playball.domain.model.push

import com.squareup.moshi.JsonClass

import android.graphics.Bitmap

@JsonClass(generateAdapter = true)
data class PushContainer<T>(
        var t: T? = null,
        var largeIcon: Bitmap? = null
)
