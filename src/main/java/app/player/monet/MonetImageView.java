/*
 * Image view that can hold a fixed width-to-height ratio while measuring, and that stores
 * default-image, failed-image, transition-mode and corner-radius settings, read from XML
 * attributes when the view is inflated. A coroutine Job held by the view is cancelled when the
 * view leaves the window. Every constructor ends with resizing enabled, CENTER_INSIDE scaling and
 * adjusted view bounds.
 */
package app.player.monet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import player.host.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.Job;

public class MonetImageView extends AppCompatImageView {
    public static final Companion companion = new Companion(null);
    public static final ImageView.ScaleType defaultScaleType = ImageView.ScaleType.CENTER_INSIDE;
    /**
     * Width divided by height; 0 turns off the adjustment in onMeasure.
     */
    public float aspectRatio;
    public int defaultImage;
    public int failedImageResource;
    public MonetImageListener monetListener;
    public boolean resizeable;
    public float roundedRadius;
    /**
     * Cancelled on detach; null means there is nothing to cancel.
     */
    public Job job = null;
    public int imageTransMode = 0;

    public interface MonetImageListener {
        boolean shouldResize();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public MonetImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public final int getDefaultImage() {
        return this.defaultImage;
    }

    public final int getFailedImageResource() {
        return this.failedImageResource;
    }

    public final int getImageTransMode() {
        return this.imageTransMode;
    }

    public final float getRoundedRadius() {
        return this.roundedRadius;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Job job = this.job;
        if (job != null) {
            // Cancel the job started for this view.
            job.cancel(null);
        }
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec;
        int heightSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = this.aspectRatio;
        if (ratio == 0.0f) {
            return;
        }
        float measuredWidth = getMeasuredWidth();
        float measuredHeight = getMeasuredHeight();
        // Relative gap between the wanted and measured ratios. A zero measured height makes this
        // -1, or NaN when both sides are zero, and either case ends up measuring the view as 0 by
        // 0.
        float diff = (ratio / (measuredWidth / measuredHeight)) - 1;
        // Within 1% of the wanted ratio the first measurement stands, so rounding noise does not
        // trigger a second pass.
        if (Math.abs(diff) <= 0.01f) {
            return;
        }
        // Keep one side and derive the other one from the aspect ratio.
        if (diff > 0.0f) {
            // MeasureSpec.EXACTLY makes the view take the derived size, which is not clipped by
            // the parent's spec.
            heightSpec = View.MeasureSpec.makeMeasureSpec((int) (measuredWidth / ratio), View.MeasureSpec.EXACTLY);
            widthSpec = View.MeasureSpec.makeMeasureSpec((int) measuredWidth, View.MeasureSpec.EXACTLY);
        } else {
            // Wider than wanted: ratio 16/9 on 1600 by 600 gives a diff of about -0.33, so the
            // height stays 600 and the width becomes 1066.
            widthSpec = View.MeasureSpec.makeMeasureSpec((int) (measuredHeight * ratio), View.MeasureSpec.EXACTLY);
            heightSpec = View.MeasureSpec.makeMeasureSpec((int) measuredHeight, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    public final void setAspectRatio(float aspectRatio) {
        // Layout is requested only when the value changes, so setting the same ratio again costs
        // nothing.
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public final void setDefaultImage(int defaultImage) {
        this.defaultImage = defaultImage;
    }

    public final void setFailedImageResource(int failedImageResource) {
        this.failedImageResource = failedImageResource;
    }

    public final void setOnMonetImageViewListener(MonetImageListener monetImageListener) {
        this.monetListener = monetImageListener;
    }

    public final void setResizeable(boolean resizeable) {
        this.resizeable = resizeable;
    }

    public final void setRoundedRadius(float roundedRadius) {
        this.roundedRadius = roundedRadius;
    }

    public MonetImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // This default survives only when the view is built without attributes.
        this.roundedRadius = 5.0f;
        if (attributeSet != null) {
            // The indices below are positions in ResourceIds.timeAttrs, so reordering that array
            // changes which value lands in which field.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, ResourceIds.timeAttrs);
            this.defaultImage = typedArray.getResourceId(0, 0);
            this.failedImageResource = typedArray.getResourceId(1, 0);
            this.imageTransMode = typedArray.getInt(3, 0);
            // With attributes present but no radius given, this yields 0 and overwrites the 5.0
            // default.
            this.roundedRadius = typedArray.getDimensionPixelSize(2, 0);
            // recycle returns the TypedArray to the system; it must not be read afterwards.
            typedArray.recycle();
        }
        setResizeable(true);
        setScaleType(defaultScaleType);
        setAdjustViewBounds(true);
    }

    public static /* synthetic */ void getImageTransMode$annotations() {
    }
}
