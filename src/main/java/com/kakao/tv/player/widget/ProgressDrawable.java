/*
 * Draws a spinner made of two opposite arcs. The sweep of the arcs grows and shrinks a little on
 * every draw, while the canvas is rotated by an angle driven by a repeating animation. start
 * attaches that animation to the host view; its frames set mRotateDegree and invalidate this
 * drawable, so the sweep changes only as often as draw is called. The arcs fit a square, clamped
 * between the min and max size dimensions and centered in the bounds.
 */
package com.kakao.tv.player.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.kakao.tv.player.R;

public class ProgressDrawable extends Drawable implements Animatable {

    /**
     * Angles are in degrees and run clockwise from the positive x axis, so the first arc starts at
     * the bottom and the second, 180 degrees later, at the top.
     */
    public final float START_ANGLE = 90;        // 시작 각도
    public final float MAX_SWEEP_ANGLE = 150;   // 최대 각도
    public final float MIN_SWEEP_ANGLE = 0;     // 최소 각도

    /**
     * Corners of the last unpadded square computed by getResizeRect.
     */
    public float left, top, right, bottom;

    /**
     * Direction of the sweep oscillation; draw flips it at either limit.
     */
    public boolean isScaleDown = false;
    public float sweepAngle = MAX_SWEEP_ANGLE;
    public float strokeWidth = 1.7f;
    public int mColor = Color.argb(180, 255, 255, 255);
    public int backgroundColor = Color.TRANSPARENT;

    /**
     * Insets the arc square by one stroke width in pixels so the stroke is not clipped at its
     * edges.
     */
    public float minPaddingValue;
    public Paint paint;
    public Path path;
    public View mView;

    public Animation mAnimation;
    public float mRotateDegree;

    public int maxSize;
    public int minSize;

    public ProgressDrawable(Context context, View view) {
        minSize = context.getResources().getDimensionPixelSize(R.dimen.syrinia_progress_min_width_height);
        maxSize = context.getResources().getDimensionPixelSize(R.dimen.syrinia_progress_max_width_height);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        mView = view;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mColor);
        // strokeWidth is in dp: 1.7 on a density-3.0 screen gives a 5.1 px stroke and the same
        // inset.
        paint.setStrokeWidth(strokeWidth * dm.density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        minPaddingValue = strokeWidth * dm.density;
        path = new Path();

        initAnimation();
    }

    /**
     * Example: 400x300 bounds with a maxSize of 200 clamp to size 200, giving a square 100 px each
     * side of the center, then inset by minPaddingValue. size / 2 is integer division, so an odd
     * size of 51 yields a 50 px square.
     */
    private RectF getResizeRect(Rect bounds) {
        int size = Math.min(bounds.width(), bounds.height());

        size = size > maxSize ? maxSize : (size < minSize ? minSize : size);

        left = bounds.exactCenterX() - size / 2;
        top = bounds.exactCenterY() - size / 2;
        right = bounds.exactCenterX() + size / 2;
        bottom = bounds.exactCenterY() + size / 2;

        return new RectF(
                left + minPaddingValue,
                top + minPaddingValue,
                right - minPaddingValue,
                bottom - minPaddingValue);
    }

    private void initAnimation() {
        // interpolatedTime runs from 0 to 1 in each cycle, so with the default 700 ms one full
        // 360-degree turn takes 700 ms and then restarts.
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                mRotateDegree = interpolatedTime * 360;
                invalidateSelf();
            }
        };
        a.setDuration(700);
        a.setInterpolator(new LinearInterpolator());
        a.setRepeatMode(Animation.RESTART);
        a.setRepeatCount(Animation.INFINITE);

        mAnimation = a;
    }

    @Override
    public void draw(Canvas canvas) {
        // Fills the clip area with backgroundColor, which is transparent by default.
        canvas.drawColor(backgroundColor);
        Rect bounds = getBounds();
        RectF rect = getResizeRect(bounds);

        path.reset();
        // Each draw moves the sweep by 1.5 degrees, so going from 0 to 150 takes 100 draws, about
        // 1.7 seconds at 60 frames per second, and the same back.
        if (isScaleDown) {
            sweepAngle -= 1.5;
            if (sweepAngle <= MIN_SWEEP_ANGLE) {
                sweepAngle = MIN_SWEEP_ANGLE;
                isScaleDown = false;
            }
        } else {
            sweepAngle += 1.5;
            if (sweepAngle >= MAX_SWEEP_ANGLE) {
                sweepAngle = MAX_SWEEP_ANGLE;
                isScaleDown = true;
            }
        }
        // The two arcs sit 180 degrees apart as a symmetric pair; at a sweep of 0 both are empty.
        path.addArc(rect, START_ANGLE, sweepAngle);
        path.addArc(rect, START_ANGLE + 180, sweepAngle);

        // restoreToCount undoes the rotation so it does not build up across draws.
        int saveCount = canvas.save();
        canvas.rotate(mRotateDegree, bounds.exactCenterX(), bounds.exactCenterY());
        canvas.drawPath(path, paint);
        canvas.restoreToCount(saveCount);
    }

    /**
     * Sets the time for one full rotation; the sweep speed follows draw calls, not this duration.
     */
    public void setDuration(long duration) {
        mAnimation.setDuration(duration);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    /**
     * Updates the paint directly, so the next draw uses the new color.
     */
    public void setProgressColor(int color) {
        mColor = color;
        paint.setColor(mColor);
    }

    /**
     * reset restarts the rotation from 0, and startAnimation replaces whatever animation the view
     * was running.
     */
    @Override
    public void start() {
        mAnimation.reset();
        mView.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        // Removes the view's current animation, which stops the rotation updates.
        mView.clearAnimation();
    }
}
