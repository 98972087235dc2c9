/*
 * Draws a progress ring: a faint full-circle track, then a bright arc sweeping progress/max of 360
 * degrees, over an optional bitmap scaled into the same bounds. Each setter stores its value and
 * invalidates, so onDraw repaints from the fields.
 */
package com.kakao.playball.ui.player.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as progress goes from 0 to max, around an optional
 * profile image. The animated bars (AutoProgressView, RankProgressView) move progress towards max.
 */
public class ProgressView extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float max = 100f;
    private float progress;
    private Bitmap profileImage;

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Three density-independent pixels; at density 2.0 the stroke is 6 px.
        float stroke = 3f * context.getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{track, bar}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
        }
        track.setColor(0x33FFFFFF);
        bar.setColor(0xFFFFFFFF);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to 0..max using the max in place at the call, so setMax must come first; with
        // max 100, 150 stores 100 and -5 stores 0.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public void setProfileImage(Bitmap profileImage) {
        this.profileImage = profileImage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by the full stroke width keeps the outer half of the stroke inside the view.
        float inset = bar.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        if (profileImage != null) {
            canvas.drawBitmap(profileImage, null, bounds, null);
        }
        canvas.drawArc(bounds, 0f, 360f, false, track);
        // Skipping a zero max avoids dividing by zero; progress 25 of 100 sweeps 90 degrees, from
        // 12 o'clock to 3 o'clock.
        if (max > 0f) {
            canvas.drawArc(bounds, -90f, 360f * progress / max, false, bar);
        }
    }
}
