package com.kakao.playball.extension

import android.view.View

/** Sets the view's layout size in pixels and lays it out again. */
fun View.setSize(width: Int, height: Int) {
    layoutParams = layoutParams?.apply {
        this.width = width
        this.height = height
    } ?: android.view.ViewGroup.LayoutParams(width, height)
}
