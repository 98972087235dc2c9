/*
 * Inline image span that draws a drawable resource centered on the text's ascent-to-descent band.
 * getSize sets the drawable's bounds before layout measures the span. With centerVertically on, an
 * image taller than the text is scaled down to text height with its aspect ratio kept; otherwise
 * it keeps its intrinsic size. draw then uses those bounds to work out the vertical shift.
 */
package app.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.kakao.playball.AppApplication;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends DynamicDrawableSpan {

    public Drawable drawable;

    public final boolean centerVertically;

    // Bit 2 of defaultMask leaves centerVertically at its default value (true).
    public CenteredImageSpan(int drawable, boolean centerVertically, int defaultMask) {
        // Bit 2 forces true whatever the argument is; for example, mask 3 gives true, and mask 0
        // keeps the passed value.
        this.centerVertically = (defaultMask & 2) != 0 ? true : centerVertically;
        Context context = AppApplication.AppUtils.getAppContext();
        Drawable originDrawable = androidx.core.content.ContextCompat.getDrawable(context, drawable);
        if (originDrawable != null) {
            originDrawable.setBounds(0, 0, originDrawable.getIntrinsicWidth(), originDrawable.getIntrinsicHeight());
        }
        // A missing resource throws here, so drawable is non-null once construction ends.
        Intrinsics.checkNotNull(originDrawable);
        this.drawable = originDrawable;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textAscentBaseline = y + fontMetrics.ascent;
        float textDescentBaseline = y + fontMetrics.descent;
        int boundsHeight = this.drawable.getBounds().height();
        // restoreToCount in the finally block undoes the translate even if drawing throws, so
        // later drawing is not shifted.
        int save = canvas.save();
        // The superclass uses its default bottom alignment and puts the image's bottom on the line
        // bottom. This shift lifts it by the gap below the descent plus half the spare text
        // height. Example: y 100, ascent -30, descent 10, image 20 tall, bottom 115 gives delta =
        // -(40-20)/2 - 5 = -15. The image then spans 80 to 100, centered on the text's 70 to 110
        // band.
        float translateDelta = -(textDescentBaseline - textAscentBaseline - boundsHeight) / 2
                - (bottom - textDescentBaseline);
        try {
            canvas.translate(0, translateDelta);

            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;

    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        // Example: text 40 tall and image 60x80 give ratio 0.75, so the bounds become 30 wide and
        // 40 tall.
        if (centerVertically && drawable.getIntrinsicHeight() > textHeight) {
            float ratio = (float) drawable.getIntrinsicWidth() / (float) drawable.getIntrinsicHeight();
            int width = (int) (textHeight * ratio);
            drawable.getBounds().right = width;
            drawable.getBounds().bottom = (int) textHeight;
        } else {
            drawable.getBounds().right = drawable.getIntrinsicWidth();
            drawable.getBounds().bottom = drawable.getIntrinsicHeight();
        }
        // The superclass reads the bounds just set, through getDrawable, to return the width and
        // fill fm.
        return super.getSize(paint, text, start, end, fm);
    }
}
