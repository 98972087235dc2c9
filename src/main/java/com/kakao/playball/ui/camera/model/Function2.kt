/*
 * Single-method callback that receives a Bitmap; can be implemented with an object expression.
 */
package com.kakao.playball.ui.camera.model

import android.graphics.Bitmap

interface Function2 {
    abstract fun call(bitmap: Bitmap)
}
