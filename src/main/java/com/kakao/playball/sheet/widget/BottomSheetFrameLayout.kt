/*
 * A frame layout that sets up its own touch handling when it is built and, when a click is
 * performed, reaches a sheet fragment through the registered touch-up listener before the default
 * click handling runs.
 */
package com.kakao.playball.sheet.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import kd.SheetFragment

import md.SheetTouchListener

import o3.FragmentHolder

class BottomSheetFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    var touchUpListener: OnTouchUpListener? = null

    init {
        setOnTouchListener(SheetTouchListener(this))
    }

    override fun performClick(): Boolean {
        // With no listener set, the click goes straight to the default handling. Otherwise both
        // casts below are unchecked, so a listener that is not a FragmentHolder, or whose fragment
        // is not a SheetFragment, throws ClassCastException.
        touchUpListener?.let { listener ->
            // The listener carries the sheet fragment that is closed on touch up
            val fragment = (listener as FragmentHolder).fragment as SheetFragment
            fragment.k1()
        }
        return super.performClick()
    }

    fun setOnTouchUpListener(listener: OnTouchUpListener) {
        touchUpListener = listener
    }

    interface OnTouchUpListener

    companion object {

        const val FLAG_NONE = 0
    }
}
