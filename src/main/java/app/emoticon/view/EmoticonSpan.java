/*
 * Span whose draw override creates a Rect and then throws before anything is drawn on the canvas.
 */
package app.emoticon.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Span whose drawing always fails with a NullPointerException.
 */
public class EmoticonSpan extends g.a.e.a.a.f {
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float left, int start2, int end2, int bottom, Paint paint) {
        new Rect();
        throw null;
    }
}
