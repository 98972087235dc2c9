package com.kakao.playball.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class SquircleImageView
/**
 * @param context The Context the view is running in, through which it can
 * access the current theme, resources, etc.
 * @param attrs A collection of attributes, as found associated with a tag
 * in an XML document.  May be null.
 */
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatImageView(context, attrs, 0) {

    private val maskDrawable: Drawable? by lazy {
        createMaskDrawable(context)
    }

    private val maskPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        isAntiAlias = false
        isDither = false
        isFilterBitmap = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Without an image there is nothing to mask.
        if (drawable == null) return

        // On restore, the layer is composited over the drawn image with DST_IN, so image pixels
        // are kept only where the mask is opaque.
        val sc = canvas.saveLayer(null, maskPaint)

        // Shift past the padding so the mask lines up with the content area it was sized to.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        maskDrawable?.draw(canvas)

        canvas.restoreToCount(sc)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The mask covers the content area only, e.g. 100 wide with 8 padding on each side gives
        // 84.
        maskDrawable?.setBounds(0, 0, w - paddingRight - paddingLeft, h - paddingBottom - paddingTop)
    }
}
