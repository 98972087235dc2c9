/*
 * An ImageFilterView that reads two optional drawables from XML. The first becomes the foreground
 * and fills the view. The second is kept as an overlay that is drawn on top of the image after
 * super.onDraw. The overlay is resized to the whole view on every size change and follows the
 * view's drawable state.
 */
package com.kakao.playball.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.core.content.ContextCompat
import com.kakao.playball.R

class ThumbnailImageFilterView(context: Context, attrs: AttributeSet? = null) :
        ImageFilterView(context, attrs, 0) {
    var overlayDrawable: Drawable? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ThumbnailImageFilterView)
        val count = array.indexCount
        // Only the attributes actually present in the XML are visited, via indexCount and
        // getIndex.
        for (i in 0 until count) {
            val attr = array.getIndex(i)
            if (attr == R.styleable.ThumbnailImageFilterView_thumb_backgroundDrawable) {
                ContextCompat.getDrawable(context, array.getResourceId(attr, 0)).apply {
                    foreground = this;
                    foregroundGravity = Gravity.FILL
                }
            } else if (attr == R.styleable.ThumbnailImageFilterView_thumb_overlayDrawable) {
                overlayDrawable = ContextCompat.getDrawable(context, array.getResourceId(attr, 0))
            }
        }
        // The TypedArray goes back to the pool here and must not be read after this call.
        array.recycle()
    }

    /**
     * The view's state is copied only to a stateful overlay, and then a redraw is requested for
     * it.
     */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        overlayDrawable?.let { drawable ->
            (if (drawable.isStateful) drawable else null)?.let { drawable ->
                drawable.state = drawableState
                invalidateDrawable(drawable)
            }
        }
    }

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        // This lets the overlay skip any state-transition animation, just as the built-in
        // drawables do.
        overlayDrawable?.jumpToCurrentState()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing after super places the overlay above the image. Its bounds come only from
        // onSizeChanged.
        overlayDrawable?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The overlay ignores padding; a 200x100 view gives Rect(0, 0, 200, 100).
        overlayDrawable?.bounds = Rect(0, 0, w, h)
    }
}
