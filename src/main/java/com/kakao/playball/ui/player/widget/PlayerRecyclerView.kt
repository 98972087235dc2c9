/*
 * A list under the player that turns vertical flings at the top of the list into expanding or
 * collapsing the viewer through ViewerController. Touches go to a gesture detector first, and a
 * fling it handles is consumed. Otherwise the list scrolls normally, except for moves at the top
 * of the list while the viewer is collapsed.
 */
package com.kakao.playball.ui.player.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import com.kakao.playball.ui.player.ViewerController

class PlayerRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {

    var viewerController: ViewerController? = null

    private val gestureListener = GestureListener()
    private val gestureDetectorLazy = lazy {
        GestureDetectorCompat(context, gestureListener)
    }

    private val gestureDetector: GestureDetectorCompat
        get() = gestureDetectorLazy.value

    /**
     * While the controller reports dragging, the list never intercepts, leaving the touch stream
     * to its children.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean =
            if (viewerController?.isDragging == true) false else super.onInterceptTouchEvent(e)

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(e)) return true

        // While the viewer is collapsed, vertical moves at the top of the list are consumed here
        return viewerController?.run {
            (e.actionMasked == MotionEvent.ACTION_MOVE && !canScrollVertically(-1) && isGestureEnabled && !isExpanded) ||
                    super.onTouchEvent(e)
        } ?: super.onTouchEvent(e)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * At the top of the list, a downward fling (positive velocityY) collapses an expanded
         * viewer and an upward fling expands a collapsed one. With no controller, or with gestures
         * disabled, the fling is not handled.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            return viewerController?.run {
                if (!isGestureEnabled) return false

                when {
                    !canScrollVertically(-1) && velocityY > 0 && isExpanded -> {
                        collapse(true)
                        return true
                    }
                    !canScrollVertically(-1) && velocityY < 0 && !isExpanded -> {
                        expand()
                        return true
                    }
                    else -> return false
                }
            } ?: false
        }
    }
}
