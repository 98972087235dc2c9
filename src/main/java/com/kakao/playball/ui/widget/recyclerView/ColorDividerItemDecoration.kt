/*
 * Draws a solid-colour horizontal line under the items of a RecyclerView. getItemOffsets reserves
 * height pixels below each item, and onDraw paints the line into the bottom height pixels of each
 * child's decorated bounds, which is that reserved band. Instances come only from Builder, because
 * the constructor is private.
 */
package com.kakao.playball.ui.widget.recyclerView

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ColorDividerItemDecoration private constructor(color: Int, height: Int, marginLeft: Int, showLast: Boolean) : RecyclerView.ItemDecoration() {
    private val divider: ColorDrawable = ColorDrawable(color)
    private val height: Int = height
    private val marginLeft: Int = marginLeft
    private val showLast: Boolean = showLast

    private val bounds: Rect = Rect()

    public override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom gap, including the last one even when showLast is off.
        outRect.set(0, 0, 0, this@ColorDividerItemDecoration.height)
    }

    public override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Paired with restore at the end so the clip set below does not affect later drawing on
        // the canvas.
        canvas.save()

        val left: Int
        val right: Int
        // With clipToPadding on, the lines stay inside the padding and are clipped there;
        // otherwise they span the full width.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // Without showLast the last attached child is skipped, e.g. 5 children draw 4 lines; with
        // no children the range below is empty.
        val childCount = parent.childCount - if (this@ColorDividerItemDecoration.showLast) 0 else 1
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, this@ColorDividerItemDecoration.bounds)
            // Adding translationY makes the line follow items while they are animated.
            val bottom = this@ColorDividerItemDecoration.bounds.bottom + Math.round(child.translationY)
            val top = bottom - this@ColorDividerItemDecoration.height
            // marginLeft indents only the left edge; the right edge stays at the padding or width
            // limit.
            divider.setBounds(left + this@ColorDividerItemDecoration.marginLeft, top, right, bottom)
            divider.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * With the defaults, height 0 reserves no space and draws nothing visible until setHeight is
     * called.
     */
    class Builder {
        @JvmField
        var color = Color.BLACK
        @JvmField
        var height = 0
        @JvmField
        var marginLeft = 0
        @JvmField
        var showLast = false

        fun setColor(color: Int): Builder {
            this.color = color
            return this
        }

        fun setHeight(height: Int): Builder {
            this.height = height
            return this
        }

        fun setMarginLeft(marginLeft: Int): Builder {
            this.marginLeft = marginLeft
            return this
        }

        fun showLast(): Builder {
            this.showLast = true
            return this
        }

        fun build(): ColorDividerItemDecoration {
            return ColorDividerItemDecoration(color = this.color, height = this.height, marginLeft = this.marginLeft, showLast = this.showLast)
        }
    }
}
