/*
 * A LinearLayout whose background is a GradientDrawable with a styled corner radius, tinted from a
 * color string at 40% alpha. setColorString parses the string, or uses a grey default when it is
 * null. It skips the work when the color equals the last one applied, and otherwise recolors and
 * reassigns the drawable.
 */
package com.kakao.playball.ui.channel.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import com.kakao.playball.R

class ColorRoundedLinearLayout(context: Context, attr: AttributeSet?) : LinearLayout(context, attr, 0) {
    private var currentColor = 0
    private val backgroundDrawable = GradientDrawable()
    
    private val defaultColor = 0xFF646464.toInt()
    
    init {
        with(context.theme.obtainStyledAttributes(attr, R.styleable.ColorRoundedLinearLayout, 0, 0)) {
            setColorString(getString(R.styleable.ColorRoundedLinearLayout_customBackgroundColor))
            backgroundDrawable.cornerRadius = getDimension(R.styleable.ColorRoundedLinearLayout_customCornerRadius, 0F)
            recycle()
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unparseable string, before
     * currentColor or the background change.
     */
    fun setColorString(colorString: String?) {
        (colorString?.let { Color.parseColor(it) } ?: defaultColor)
            .also { 
                if (currentColor == it) {
                    return
                } else {
                    currentColor = it
                }
            }
            .let {
                // 102 of 255 is a 40% alpha
                backgroundDrawable.setColor(ColorUtils.setAlphaComponent(it, 102))
                // Only the alpha byte changes, so the default 0xFF646464 is drawn as 0x66646464;
                // the same drawable instance is reassigned each time.
                background = backgroundDrawable
            }
    }
}
