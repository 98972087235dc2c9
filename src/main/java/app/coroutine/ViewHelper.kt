@file:JvmName("ViewHelper")

package app.coroutine

import android.os.SystemClock
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Clicks closer together than this run the action once. */
private const val DEBOUNCE_MILLIS = 600L

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

val View.constraintLayoutParams: ConstraintLayout.LayoutParams
    get() = layoutParams as ConstraintLayout.LayoutParams

/**
 * Runs the action for a click, then ignores clicks until [DEBOUNCE_MILLIS] have passed; with a
 * scope, the action runs in it (so it stops with the scope's owner) and the pause starts when it
 * has run.
 */
@JvmOverloads
fun View.setDebouncedClickListener(scope: CoroutineScope? = null, action: (View) -> Unit) {
    if (scope != null) {
        setDebouncedClickListenerWithScope(scope, action)
        return
    }
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            action(view)
        }
    }
}

fun View.setDebouncedClickListenerWithScope(scope: CoroutineScope, action: (View) -> Unit) =
    setBusyClickListener(scope, DEBOUNCE_MILLIS, action)

@JvmOverloads
fun View.setOnClick(scope: CoroutineScope? = null, action: (View) -> Unit) = setDebouncedClickListener(scope, action)

/** A click runs the action in the scope; a click while it still runs is ignored. */
fun View.onSingleClick(scope: CoroutineScope, action: (View) -> Unit) = setBusyClickListener(scope, 0L, action)

/** Runs the action in the scope on a click; clicks are ignored until it ends and [quietMillis] more pass. */
private fun View.setBusyClickListener(scope: CoroutineScope, quietMillis: Long, action: (View) -> Unit) {
    var busy = false
    setOnClickListener { view ->
        if (!busy) {
            busy = true
            scope.launch {
                try {
                    action(view)
                    delay(quietMillis)
                } finally {
                    busy = false
                }
            }
        }
    }
}

/** Fades the view from its alpha to [to], then runs [endAction]. */
@JvmOverloads
fun View.animateAlpha(from: Float, to: Float, duration: Long = 300L, endAction: (() -> Unit)? = null) {
    animate().cancel()
    alpha = from
    animate().alpha(to).setDuration(duration).withEndAction { endAction?.invoke() }.start()
}

/** Shows the view and fades it in from transparent. */
@JvmOverloads
fun View.fadeIn(duration: Long = 300L, endAction: (() -> Unit)? = null) {
    visibility = View.VISIBLE
    animateAlpha(0f, 1f, duration, endAction)
}

/** Fades the view out, then hides it (GONE). */
@JvmOverloads
fun View.fadeOut(duration: Long = 300L, endAction: (() -> Unit)? = null) {
    animateAlpha(alpha, 0f, duration) {
        visibility = View.GONE
        alpha = 1f
        endAction?.invoke()
    }
}

/** Scales the view (pivot at its centre) from the given scale to the other over [duration]. */
fun View.startScaleAnimation(
    duration: Long, fromX: Float, toX: Float, fromY: Float, toY: Float, listener: Animation.AnimationListener?
) {
    val animation = ScaleAnimation(fromX, toX, fromY, toY,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
    animation.duration = duration
    animation.setAnimationListener(listener)
    startAnimation(animation)
}
