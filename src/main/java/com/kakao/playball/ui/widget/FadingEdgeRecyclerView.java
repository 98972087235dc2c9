/*
 * RecyclerView whose content fades out toward the top padding edge when fading is switched on
 * through setEnablePadding. Drawing happens in an offscreen layer: the children are drawn first,
 * then a rectangle with a vertical alpha gradient is composited over them with DST_IN. That keeps
 * each child pixel only as opaque as the gradient at that point. The gradient and its rectangle
 * are built lazily on the first fading draw and rebuilt after a height change. The fade height
 * comes from a styled attribute, or a 40dp default.
 */
package com.kakao.playball.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.kakao.playball.R;

import app.ui.recycler.BypassRecyclerView;

final public class FadingEdgeRecyclerView extends BypassRecyclerView {

    /**
     * Black at alpha 0x00, 0x4D and 0xFF. Under DST_IN only alpha matters, so content is invisible
     * at the band's top and fully visible at its bottom.
     */
    public static final int[] FADE_COLORS = {
            Color.parseColor("#00000000"),
            Color.parseColor("#4D000000"),
            Color.parseColor("#FF000000")
    };
    /**
     * Stops for FADE_COLORS: over the first 70% of the band alpha rises only to 0x4D, and it
     * reaches full alpha over the last 30%.
     */
    public static final float[] FADE_POSITIONS = {
            0.0f,
            0.7f,
            1.0f
    };
    public final Rect fadeRect = new Rect();
    public final Paint fadePaint;
    public final int fadeSize;
    public boolean paddingEnabled;
    /**
     * True means the shader and fadeRect are current. dispatchDraw rebuilds them when it is false,
     * and onSizeChanged clears it.
     */
    public boolean gradientDirty;

    public FadingEdgeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        Paint paint =
                new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setXfermode(
                new PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        );
        this.fadePaint = paint;

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.FadingEdgeRecyclerView
        );
        int defaultSize = getResources().getDimensionPixelSize(R.dimen.dimen_size_40dp);
        // Reads index 0 of the FadingEdgeRecyclerView styleable, falling back to the 40dp
        // dimension; the TypedArray must be recycled after reading.
        this.fadeSize = typedArray.getDimensionPixelSize(0, defaultSize);
        typedArray.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        switch (getVisibility()) {
            // Visibility 0 is View.VISIBLE. Invisible or gone views draw normally, without the
            // fade layer.
            case 0:
                break;
            default:
                super.dispatchDraw(canvas);
                return;
        }

        boolean enablePadding
                = this.paddingEnabled;
        if (!enablePadding) {
            super.dispatchDraw(canvas);
        } else {
            // A null canvas bypasses the layer and the fade entirely.
            if (canvas == null) {
                super.dispatchDraw(canvas);
            } else {
                if (!this.gradientDirty) {
                    this.gradientDirty = true;

                    Rect rect = this.fadeRect;
                    int l = getPaddingLeft();
                    int top = getPaddingTop();
                    int r = getWidth() - getPaddingRight();
                    // The band spans the padded width and fadeSize pixels down from the top
                    // padding. For example, paddingTop 16 and fadeSize 120 give a band from y=16
                    // to y=136.
                    int bottom = top + this.fadeSize;
                    rect.set(l, top, r, bottom);

                    float x0 = l;
                    float y0 = top;
                    float x1 = l;
                    float y1 = bottom;
                    int[] colors = FADE_COLORS;
                    float[] positions
                            = FADE_POSITIONS;
                    Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                    LinearGradient linearGradient = new LinearGradient(
                            x0, y0, x1, y1,
                            colors,
                            positions,
                            tileMode
                    );
                    this.fadePaint.setShader(linearGradient);
                }

                // saveLayer over the whole view gives the DST_IN paint an offscreen destination
                // that holds only the children. Without it, the fade would also erase whatever was
                // drawn beneath this view.
                int saveCount = canvas.saveLayer(0.0f, 0.0f, getWidth(), getHeight(), null);

                super.dispatchDraw(canvas);

                Paint paint = this.fadePaint;
                Rect rect = this.fadeRect;
                canvas.drawRect(rect, paint);

                // Restoring to the saved count composites the faded layer back onto the canvas.
                canvas.restoreToCount(saveCount);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int newHeight
                = h;
        int oldHeight = oldh;
        // Only a height change clears gradientDirty, so the next fading draw rebuilds the shader
        // and band.
        if (oldHeight != newHeight) this.gradientDirty = false;
    }

    public final void setEnablePadding(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;

        // Redraws so the new mode takes effect on the next frame.
        invalidate();
    }
}
