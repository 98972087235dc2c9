/*
 * Draws a horizontal seek track (background, secondary progress, progress fill, colored highlight
 * segments and a scalable thumb) and turns touch gestures into progress values reported to an
 * OnSeekListener. The constructor reads initial values and colors from styled attributes. It also
 * prepares a 200 ms thumb animator, which runs forward on touch-down and in reverse on release.
 * onDraw derives the track rectangles from the view size, max and thumb width. onTouchEvent maps
 * the finger back to a progress value using backgroundRect from the last draw, so touch mapping
 * relies on a prior draw. setMax, setProgress and setSecondaryProgress redraw only when the value
 * changes.
 */
package com.kakao.tv.player.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import app.player.ui.SeekBarScaleListener;

import kotlin.jvm.internal.Intrinsics;

import player.host.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public final class KTVSeekBar extends View {
    public final Paint backgroundPaint = new Paint();
    public final Rect backgroundRect = new Rect();
    /**
     * Drawn in list order, so a later entry paints over an earlier one where they overlap.
     */
    public final ArrayList<Highlight> highlights = new ArrayList<>();
    public final Paint highlightPaint = new Paint();
    public final Rect highlightRect = new Rect();
    public int max = 100;
    public final Paint progressPaint = new Paint();
    public final Rect progressRect = new Rect();
    public int progress;
    public int secondaryProgress;
    public final Paint secondaryPaint = new Paint();
    public final Rect secondaryRect = new Rect();
    public OnSeekListener seekListener;
    /**
     * Reused for each getLocationOnScreen call, so touch handling does not allocate a new array
     * per event.
     */
    public final int[] screenLocation = new int[2];
    public Drawable thumb;
    /**
     * Half the thumb's intrinsic width in pixels, or 0 without a thumb. It is passed unchanged to
     * every listener callback.
     */
    public int thumbOffset;
    public final Rect thumbRect = new Rect();
    /**
     * Multiplies the thumb's drawn width and height; at 1 the thumb is drawn at its intrinsic
     * size.
     */
    public float thumbScale = 1.0f;
    public final ValueAnimator thumbAnimator;
    /**
     * Progress derived from the latest touch position; reset to 0 after release or cancel.
     */
    public int touchProgress;
    public int trackHeight = 10;
    /**
     * Set from touch-down until release or cancel. A setProgress call during that time changes the
     * field but does not show until this clears, because onDraw then uses touchProgress.
     */
    public boolean touching;

    public interface OnSeekListener {
        void onSeekChanged(int progress, int max, int thumbOffset);

        void onSeekStart(int progress, int max, int thumbOffset);

        void onSeekStop(int progress, int max, int thumbOffset);
    }

    /**
     * One colored track segment. startProgress is in progress units and is scaled by max like the
     * progress. width is added directly in pixels, so a highlight keeps the same pixel width
     * whatever the track length.
     */
    public static final class Highlight {
        public final int color;
        public final int startProgress;
        public final int width;

        public Highlight(int color, int startProgress, int width) {
            this.color = color;
            this.startProgress = startProgress;
            this.width = width;
        }

        /**
         * Value equality over color, startProgress and width, consistent with hashCode.
         */
        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Highlight) {
                    Highlight highlight = (Highlight) obj;
                    if (this.color == highlight.color && this.startProgress == highlight.startProgress && this.width == highlight.width) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields with multiplier 31; for example, color 1, startProgress 2 and
            // width 3 give (1*31+2)*31+3 = 1026.
            return (((this.color * 31) + this.startProgress) * 31) + this.width;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("Highlight(color=");
            builder.append(this.color);
            builder.append(", startProgress=");
            builder.append(this.startProgress);
            builder.append(", width=");
            builder.append(this.width);
            builder.append(")");
            return builder.toString();
        }
    }

    public KTVSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, com.kakao.playball.R.styleable.KTVSeekBar, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026yleable.KTVSeekBar, 0, 0)");
        // Each value is read by its index in the styleable array. The literal second argument is
        // used when the attribute is absent.
        this.progress = obtainStyledAttributes.getInt(4, 0);
        this.secondaryProgress = obtainStyledAttributes.getInt(6, 0);
        this.max = obtainStyledAttributes.getInt(3, 100);
        this.thumb = obtainStyledAttributes.getDrawable(7);
        this.trackHeight = obtainStyledAttributes.getDimensionPixelOffset(5, 10);
        this.backgroundPaint.setColor(obtainStyledAttributes.getColor(1, 1728053247));
        this.progressPaint.setColor(obtainStyledAttributes.getColor(0, -335616));
        this.secondaryPaint.setColor(obtainStyledAttributes.getColor(2, -1275068417));
        // Recycled once all values are read; the TypedArray must not be used after this.
        obtainStyledAttributes.recycle();
        this.backgroundPaint.setStrokeWidth(0.0f);
        this.progressPaint.setStrokeWidth(0.0f);
        this.secondaryPaint.setStrokeWidth(0.0f);
        this.highlightPaint.setStrokeWidth(0.0f);
        Drawable drawable = this.thumb;
        // setThumb recomputes this the same way whenever the thumb changes.
        this.thumbOffset = drawable != null ? drawable.getIntrinsicWidth() / 2 : 0;
        // Animates 0 to 1 over 200 ms with ease-in-out timing, passing each frame to a
        // SeekBarScaleListener given this view. Touch-down calls start() and release or cancel
        // calls reverse().
        ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        ofFloat.setDuration(200);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addUpdateListener(new SeekBarScaleListener(this));
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ValueAnimator.ofFloat(0F\u2026)\n            }\n        }");
        this.thumbAnimator = ofFloat;
    }

    /**
     * Casting truncates each float edge toward zero, so 10.9 becomes 10.
     */
    public final void setRect(Rect rect, float left, float top, float right, float bottom) {
        rect.set((int) left, (int) top, (int) right, (int) bottom);
    }

    public final int getMax() {
        return this.max;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final int getSecondaryProgress() {
        return this.secondaryProgress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            Drawable drawable = this.thumb;
            float thumbWidth = drawable != null ? (float) drawable.getIntrinsicWidth() : 0.0f;
            // The track is inset by half a thumb on each side so the thumb center can reach both
            // ends. For example, width 300 with no padding and a 20 px thumb gives trackWidth 280,
            // running from x=10 to x=290.
            float trackWidth = ((float) ((getWidth() - getPaddingLeft()) - getPaddingRight())) - thumbWidth;
            float trackStart = (thumbWidth / 2.0f) + ((float) getPaddingLeft());
            float centerY = ((float) getHeight()) / 2.0f;
            float trackTop = centerY - (((float) this.trackHeight) / 2.0f);
            float trackBottom = (((float) this.trackHeight) / 2.0f) + centerY;
            float trackEnd = trackStart + trackWidth;
            setRect(this.backgroundRect, trackStart, trackTop, trackEnd, trackBottom);
            canvas.drawRect(this.backgroundRect, this.backgroundPaint);
            // Progress maps linearly to x and is not clamped here. With the numbers above, max 100
            // and secondaryProgress 50 end the secondary fill at 50*280/100+10 = 150.
            float secondaryEnd = ((((float) this.secondaryProgress) * trackWidth) / ((float) this.max)) + trackStart;
            setRect(this.secondaryRect, trackStart, trackTop, secondaryEnd, trackBottom);
            canvas.drawRect(this.secondaryRect, this.secondaryPaint);
            float progressEnd = ((((float) this.progress) * trackWidth) / ((float) this.max)) + trackStart;
            Drawable drawable2 = this.thumb;
            float thumbHeight = drawable2 != null ? (float) drawable2.getIntrinsicHeight() : 0.0f;
            // The thumb is scaled around its center, so thumbRect grows or shrinks evenly about
            // thumbCenter and centerY.
            float scaledThumbHeight = thumbHeight * this.thumbScale;
            float scaledThumbWidth = thumbWidth * this.thumbScale;
            // While touched, thumb and progress follow the touch position
            float thumbCenter = this.touching
                    ? ((((float) this.touchProgress) * trackWidth) / ((float) this.max)) + trackStart
                    : progressEnd;
            setRect(this.thumbRect, thumbCenter - (scaledThumbWidth / 2.0f), centerY - (scaledThumbHeight / 2.0f), thumbCenter + (scaledThumbWidth / 2.0f), centerY + (scaledThumbHeight / 2.0f));
            // The fill ends at the thumb center rather than at progressEnd, which keeps the fill
            // and thumb aligned while dragging.
            setRect(this.progressRect, trackStart, trackTop, thumbCenter, trackBottom);
            canvas.drawRect(this.progressRect, this.progressPaint);
            // Highlights are drawn after the fill and before the thumb, so they cover the fill but
            // sit under the thumb.
            for (Highlight highlight : this.highlights) {
                float highlightStart = ((((float) highlight.startProgress) * trackWidth) / ((float) this.max)) + trackStart;
                float highlightEnd = ((float) highlight.width) + highlightStart;
                // Shift a highlight that runs past the track end back inside the track
                float overflow = Math.max(highlightEnd - trackEnd, 0.0f);
                // Example: with trackEnd 290, a highlight starting at 290 with width 6 would end
                // at 296. The overflow of 6 shifts it to 284–290.
                setRect(this.highlightRect, highlightStart - overflow, trackTop, highlightEnd - overflow, trackBottom);
                this.highlightPaint.setColor(highlight.color);
                canvas.drawRect(this.highlightRect, this.highlightPaint);
            }
            Drawable drawable3 = this.thumb;
            if (drawable3 != null) {
                // Bounds are refreshed from thumbRect on every draw, so position and scale changes
                // appear on the next frame.
                drawable3.setBounds(this.thumbRect);
            }
            Drawable drawable4 = this.thumb;
            if (drawable4 != null) {
                drawable4.draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeight = View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = this.thumb;
        // Width is the larger of the default and spec sizes. Height is capped at max(thumb height,
        // trackHeight) only where that beats the default. For example, UNSPECIFIED with size 50, a
        // suggested minimum of 0, a 24 px thumb and a 10 px track gives max(0, min(50, 24)) = 24.
        // Under EXACTLY or AT_MOST the default already equals the spec size, so the spec height is
        // kept.
        setMeasuredDimension(Math.max(defaultWidth, width), Math.max(defaultHeight, Math.min(height, Math.max(drawable != null ? drawable.getIntrinsicHeight() : 0, this.trackHeight))));
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onTouchEvent(motionEvent);
        }
        getLocationOnScreen(this.screenLocation);
        // The x offset inside the view, minus backgroundRect.left, is divided by the track width,
        // multiplied by max and clamped to [0, max]. For example, a touch 150 px into the view
        // with the track at 10 and 280 wide and max 100 gives (140/280)*100 = 50. Touches left or
        // right of the track give 0 or max.
        this.touchProgress = Math.max(0, Math.min((int) ((((float) ((((int) motionEvent.getRawX()) - this.screenLocation[0]) - this.backgroundRect.left)) / ((float) this.backgroundRect.width())) * ((float) this.max)), this.max));
        int action = motionEvent.getAction();
        // Action values 0, 1, 2 and 3 are MotionEvent DOWN, UP, MOVE and CANCEL; DOWN is handled
        // after this block.
        if (action != 0) {
            // Cancel is handled exactly like UP, so an interrupted gesture still commits the
            // touched progress and fires onSeekStop.
            if (action == 1 || action == 3) {
                this.progress = this.touchProgress;
                this.touching = false;
                setPressed(false);
                Drawable drawable = this.thumb;
                if (drawable != null) {
                    drawable.setState(getDrawableState());
                }
                // Runs the thumb animation back toward its start value.
                this.thumbAnimator.reverse();
                invalidate();
                OnSeekListener onSeekListener = this.seekListener;
                if (onSeekListener != null) {
                    onSeekListener.onSeekStop(this.progress, this.max, this.thumbOffset);
                }
                // Cleared only after the listener has been given the committed progress.
                this.touchProgress = 0;
                return true;
            } else if (action != 2) {
                // Any other action value is reported as not consumed.
                return false;
            }
            // A MOVE commits the touched progress on every event and reports it through
            // onSeekChanged.
            this.progress = this.touchProgress;
            invalidate();
            OnSeekListener onSeekListener = this.seekListener;
            if (onSeekListener != null) {
                onSeekListener.onSeekChanged(this.progress, this.max, this.thumbOffset);
            }
            return true;
        }
        // DOWN commits immediately and returns true, so the following MOVE and UP events are
        // delivered to this view.
        this.progress = this.touchProgress;
        this.touching = true;
        setPressed(true);
        Drawable drawable2 = this.thumb;
        if (drawable2 != null) {
            drawable2.setState(getDrawableState());
        }
        this.thumbAnimator.start();
        invalidate();
        OnSeekListener onSeekListener = this.seekListener;
        if (onSeekListener != null) {
            onSeekListener.onSeekStart(this.progress, this.max, this.thumbOffset);
        }
        return true;
    }

    public final void setHighlightList(List<Highlight> highlightList) {
        Intrinsics.checkNotNullParameter(highlightList, "highlightList");
        // Copies the entries, so later changes to the caller's list don't reach the drawn
        // highlights until this is called again.
        this.highlights.clear();
        this.highlights.addAll(highlightList);
        invalidate();
    }

    public final void setMax(int max) {
        // An unchanged value skips the redraw. Progress values are not rescaled when max changes.
        if (this.max != max) {
            this.max = max;
            invalidate();
        }
    }

    public final void setOnSeekListener(OnSeekListener onSeekListener) {
        Intrinsics.checkNotNullParameter(onSeekListener, "onSeekListener");
        this.seekListener = onSeekListener;
    }

    /**
     * Neither clamps to max nor notifies the listener; only touch input fires callbacks.
     */
    public final void setProgress(int progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }

    public final void setSecondaryProgress(int secondaryProgress) {
        if (this.secondaryProgress != secondaryProgress) {
            this.secondaryProgress = secondaryProgress;
            invalidate();
        }
    }

    /**
     * Requests layout because the thumb's intrinsic height enters onMeasure and its width sets the
     * track inset. thumbOffset is updated in the same step.
     */
    public final void setThumb(Drawable drawable) {
        this.thumb = drawable;
        this.thumbOffset = drawable != null ? drawable.getIntrinsicWidth() / 2 : 0;
        requestLayout();
    }
}
