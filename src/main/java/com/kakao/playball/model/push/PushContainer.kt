/*
 * Pairs a push item of any type with an optional large-icon bitmap.
 */
package com.kakao.playball.model.push

import android.graphics.Bitmap

data class PushContainer<T>(var t: T? = null, var largeIcon: Bitmap? = null)
