/*
 * Maps an animator's float onto the seek bar's thumb scale and redraws; 0 gives 1.0, 0.5 gives 1.1
 * and 1 gives 1.2.
 */
package app.player.ui

import android.animation.ValueAnimator
import com.kakao.tv.player.widget.KTVSeekBar

class SeekBarScaleListener(
    val seekBar: KTVSeekBar
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        seekBar.thumbScale = (animator.animatedValue as Float) * 0.2f + 1f
        seekBar.invalidate()
    }
}
