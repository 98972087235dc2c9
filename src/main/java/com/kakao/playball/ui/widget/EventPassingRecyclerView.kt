/*
 * A RecyclerView that can decline touches so they go unconsumed and pass on to whatever handles
 * unconsumed touches. It also limits fading edges: there is never one at the bottom, and there is
 * one at the top only when enableFadingEdge is set.
 */
package com.kakao.playball.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class EventPassingRecyclerView
/**
 * Lets touch events pass through while [byPassEvent] is set and the list
 * cannot scroll or the touch lies right of the first child
 *
 * @param context Context
 */
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs, 0) {
    var enableFadingEdge = false
    var byPassEvent = false

    // The bottom edge strength is fixed at zero, so enableFadingEdge affects only the top edge.
    override fun getBottomFadingEdgeStrength(): Float {
        return 0f
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (enableFadingEdge) super.getTopFadingEdgeStrength() else 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed. When neither scroll direction is possible,
        // every touch is declined.
        if (byPassEvent) {
            if (!canScrollVertically(1) && !canScrollVertically(-1)) {
                return false
            } else if (childCount > 0) {
                val child = getChildAt(0)
                val globalVisibleRect = Rect()
                child.getGlobalVisibleRect(globalVisibleRect)

                // The raw X of the touch is compared with the right edge of the first child's
                // global visible rect. For example, if the child ends at 300 and the touch lands
                // at 400, the touch is declined.
                if (globalVisibleRect.right < e.rawX) {
                    return false
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
