/*
 * Draws a white, anti-aliased icon with a faint offset shadow that morphs between a right-pointing
 * triangle and two vertical bars. onLayout fills two eight-point tables from the padded bounds,
 * interpolatePath blends them by a 0 to 1 progress into iconPath, and onDraw paints that path
 * twice. The progress comes from progressAnimator, whose update listener is given this view.
 * setSelected either plays the animator toward the new state or seeks it there at once, depending
 * on pendingAnimation, which it clears after one use.
 */
package com.kakao.tv.player.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.kakao.playball.R

import app.player.ui.PlayPauseAccessibilityDelegate
import app.player.ui.PlayPauseAnimListener

class PlayPauseView(context: Context, attrs: AttributeSet?) :
    View(context, attrs) {
    /**
     * Points 0 to 3 outline the first closed shape and 4 to 7 the second; at progress 0 they are
     * the upper and lower halves of a triangle spanning the full width, meeting at the vertical
     * center.
     */
    val startPoints = Array(8) { Point() }
    /**
     * Same indexing at progress 1: points 0 to 3 form a bar at the right edge and 4 to 7 a bar at
     * the left edge, each about a third of the inner width.
     */
    val endPoints = Array(8) { Point() }
    val shadowOffset =
        context.resources.getDimensionPixelOffset(R.dimen.syrinia_play_pause_view_shadow_distance)
    val cornerRadius =
        context.resources.getDimensionPixelOffset(R.dimen.syrinia_play_pause_view_rounded_radius_twice)

    /**
     * Runs from 0 to 1 over 200 ms with ease-in-out; its animated value is the progress that
     * interpolatePath uses.
     */
    val progressAnimator: ValueAnimator
    val fillPaint: Paint
    val shadowPaint: Paint
    val iconPath: Path = Path()

    /**
     * When true, the next setSelected call animates instead of jumping, and that call resets it to
     * false.
     */
    var pendingAnimation = false

    init {

        progressAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 200
            addUpdateListener(
                PlayPauseAnimListener(this@PlayPauseView)
            )
        }
        fillPaint = Paint().apply {
            color = Color.WHITE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            // Stroking with a width equal to cornerRadius and round joins rounds every corner of
            // the outline by half that width.
            strokeWidth = cornerRadius.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }
        // Same geometry as fillPaint but black at alpha 20 of 255, so the shadow stays faint.
        shadowPaint = Paint().apply {
            color = Color.BLACK
            alpha = 20
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            strokeWidth = cornerRadius.toFloat()
            style = Paint.Style.FILL_AND_STROKE
        }

        accessibilityDelegate = PlayPauseAccessibilityDelegate(this)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Half the stroke width; insetting the outline by this keeps the stroked edge inside
            // the padding. Example: a 100 by 100 view, no padding, cornerRadius 10 gives offset 5,
            // x and y from 5 to 95, centerY 50 and first 30.
            val offset = cornerRadius shr 1
            val startX = paddingLeft + offset
            val endX = width - paddingRight - offset
            val startY = paddingTop + offset
            val endY = height - paddingBottom - offset
            val centerY = (startY + endY) shr 1

            startPoints[0].set(startX, startY)
            startPoints[1].set(startX, centerY)
            startPoints[2].set(endX, centerY)
            startPoints[3].set(endX, centerY)
            startPoints[4].set(startX, centerY)
            startPoints[5].set(startX, endY)
            startPoints[6].set(endX, centerY)
            startPoints[7].set(endX, centerY)
            val first = (endX - startX).div(3)

            // With those numbers the right bar spans x 70 to 95 and the left bar x 5 to 30,
            // leaving a 40 px gap between the path edges before stroking.
            endPoints[0].set(endX, startY)
            endPoints[1].set(endX - first + offset, startY)
            endPoints[2].set(endX - first + offset, endY)
            endPoints[3].set(endX, endY)
            endPoints[4].set(startX + first - offset, startY)
            endPoints[5].set(startX, startY)
            endPoints[6].set(startX, endY)
            endPoints[7].set(startX + first - offset, endY)
            // Rebuilds the path at the animator's current progress so the new bounds show the same
            // blend as before.
            interpolatePath(progressAnimator.animatedValue as Float)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The shadow goes first, shifted down by shadowOffset; save and restore limit the shift so
        // the fill is drawn in place on top of it.
        canvas.translate(0.0f, shadowOffset.toFloat())
        canvas.drawPath(iconPath, shadowPaint)
        canvas.restore()
        canvas.drawPath(iconPath, fillPaint)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (pendingAnimation) {
            pendingAnimation = false
            // start plays progress from 0 toward 1; reverse plays it toward 0.
            if (selected) progressAnimator.start() else progressAnimator.reverse()
        } else if (selected) {
            // Without a pending animation, seeking to the full duration or to 0 puts progress
            // straight at 1 or 0.
            progressAnimator.currentPlayTime = progressAnimator.duration
        } else {
            progressAnimator.currentPlayTime = 0L
        }
    }

    // Blends every outline point between its start and end position by the given progress.
    fun interpolatePath(progress: Float) {
        // Each point is start times (1 minus progress) plus end times progress; in the 100 px
        // example point 1 at progress 0.5 lies at x (5+70)/2 = 37.5 and y (50+5)/2 = 27.5.
        iconPath.reset()
        iconPath.moveTo(
            startPoints[0].x.toFloat() * (1.0f - progress) + endPoints[0].x.toFloat() * progress,
            startPoints[0].y.toFloat() * (1.0f - progress) + endPoints[0].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[1].x.toFloat() * (1.0f - progress) + endPoints[1].x.toFloat() * progress,
            startPoints[1].y.toFloat() * (1.0f - progress) + endPoints[1].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[2].x.toFloat() * (1.0f - progress) + endPoints[2].x.toFloat() * progress,
            startPoints[2].y.toFloat() * (1.0f - progress) + endPoints[2].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[3].x.toFloat() * (1.0f - progress) + endPoints[3].x.toFloat() * progress,
            startPoints[3].y.toFloat() * (1.0f - progress) + endPoints[3].y.toFloat() * progress
        )
        // Closing here and starting a new subpath keeps the two shapes separate, so they can part
        // into two bars.
        iconPath.close()
        iconPath.moveTo(
            startPoints[4].x.toFloat() * (1.0f - progress) + endPoints[4].x.toFloat() * progress,
            startPoints[4].y.toFloat() * (1.0f - progress) + endPoints[4].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[5].x.toFloat() * (1.0f - progress) + endPoints[5].x.toFloat() * progress,
            startPoints[5].y.toFloat() * (1.0f - progress) + endPoints[5].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[6].x.toFloat() * (1.0f - progress) + endPoints[6].x.toFloat() * progress,
            startPoints[6].y.toFloat() * (1.0f - progress) + endPoints[6].y.toFloat() * progress
        )
        iconPath.lineTo(
            startPoints[7].x.toFloat() * (1.0f - progress) + endPoints[7].x.toFloat() * progress,
            startPoints[7].y.toFloat() * (1.0f - progress) + endPoints[7].y.toFloat() * progress
        )
        iconPath.close()
    }

    companion object {
        const val UNSET = 0
    }
}
