/*
 * Draws a white loading spinner made of two opposite round-capped arcs that turn around the bounds
 * center while their sweep grows and shrinks. A ValueAnimator loops from 0 to 360 every 700 ms.
 * Each update stores the play time and rotation angle and invalidates; draw then rotates the
 * canvas by that angle and steps the sweep once per call. start resumes from the stored play time
 * and stop cancels, so the rotation picks up where it stopped.
 */
package app.player.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation
import com.kakao.playball.R
import kotlin.math.min

class LoadingSpinnerDrawable(context: Context): Drawable(), Animatable {

    val arcPath = Path()
    val arcBounds = RectF()

    /**
     * Stroke width in pixels from screen density, e.g. 1.7 * 3.0 = 5.1 px at density 3; arcBounds
     * is inset by it on every side.
     */
    val strokeWidth = context.resources.displayMetrics.density * 1.7f
    var sweepAngle = 150f
    var rotationAngle = 0f

    val animator = ValueAnimator.ofFloat(0f, 360f).apply {
        val durationMillis = 700L
        duration = durationMillis
        interpolator = LinearInterpolator()
        // Loops forever, restarting at 0 after 360, which at linear speed gives a seamless turn.
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                playTime = animator.currentPlayTime
                rotationAngle = animator.animatedValue as Float
                invalidateSelf()
            }
        })
    }

    init {
        val nativeAnimator = object : Animation() {

            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                rotationAngle = interpolatedTime * 360f
                invalidateSelf()
            }
        }.apply {
            val durationMillis = 700L
            duration = durationMillis
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
    }

    val paint = Paint().apply {
        isAntiAlias = true
        color = 0xffffffff.toInt()
        this.strokeWidth = this@LoadingSpinnerDrawable.strokeWidth
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.STROKE
    }

    val minSize = context.resources.getDimensionPixelSize(R.dimen.syrinia_progress_min_width_height)
    val maxSize = context.resources.getDimensionPixelSize(R.dimen.syrinia_progress_max_width_height)

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    override fun getOpacity() = PixelFormat.UNKNOWN

    override fun start() {
        // Copied first because starting can send an update at play time 0 through the listener,
        // which would overwrite playTime before it is restored.
        val playTime = playTime
        animator.start()
        animator.currentPlayTime = playTime
    }

    override fun stop() {
        animator.cancel()
    }

    var playTime = 0L

    override fun isRunning() = false

    var growing = false

    override fun draw(canvas: Canvas) {
        val d = min(bounds.width(), bounds.height())
        // Uses minSize when the smaller bounds side is at most maxSize, else maxSize; e.g. bounds
        // of 120 x 80 with maxSize 96 give d = 80 and r = minSize.
        val r: Int = if (d <= maxSize) minSize else maxSize
        val x = bounds.exactCenterX()
        val y = bounds.exactCenterY()
        // Half of r via a right shift, so an odd r rounds down: 49 gives 24.
        val half = r.shr(1).toFloat()
        val top = y - half
        val left = x - half
        val bottom = y + half
        val right = x + half
        arcBounds.set(left + strokeWidth, top + strokeWidth, right - strokeWidth, bottom - strokeWidth)
        // The sweep swings between 0 and 150 degrees by 1.5 degrees per frame
        if(growing) {
            // The ends clamp to 0 or 150 and flip growing; while growing is true the sweep
            // shrinks, and one full swing takes 100 draws.
            sweepAngle -= 1.5f
            if (sweepAngle <= 0f) {
                sweepAngle = 0f
                growing = false
            }
        } else {
            sweepAngle += 1.5f
            if(sweepAngle >= 150f) {
                sweepAngle = 150f
                growing = true
            }
        }
        arcPath.reset()
        // The arcs start at 90 and 270 degrees with an equal sweep, so they mirror each other
        // across the center.
        arcPath.addArc(arcBounds, 90f, sweepAngle)
        arcPath.addArc(arcBounds, 270f, sweepAngle)
        // Saving and restoring keeps the rotation from leaking into later drawing on the same
        // canvas.
        val saveCount = canvas.save()
        canvas.rotate(
            rotationAngle,
            bounds.exactCenterX(),
            bounds.exactCenterY()
        )
        canvas.drawPath(arcPath, paint)
        canvas.restoreToCount(saveCount)
    }
}
