/*
 * Drives a PlayPauseView from a ValueAnimator: each update passes the animated float to
 * interpolatePath and schedules a redraw on the next animation frame.
 */
package app.player.ui

import android.animation.ValueAnimator
import com.kakao.tv.player.widget.PlayPauseView

class PlayPauseAnimListener(
    val playPauseView: PlayPauseView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        playPauseView.interpolatePath(animator.animatedValue as Float)
        playPauseView.postInvalidateOnAnimation()
    }

}
