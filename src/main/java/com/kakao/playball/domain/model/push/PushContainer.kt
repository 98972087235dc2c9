package com.kakao.playball.domain.model.push

import android.graphics.Bitmap

/**
 * Payload and icon are both nullable and default to absent.
 */
data class PushContainer<T>(
        var t: T? = null,
        var largeIcon: Bitmap? = null
)
