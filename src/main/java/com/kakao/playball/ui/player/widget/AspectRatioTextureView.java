/*
 * Measures a TextureView to a video aspect ratio. In portrait it always fits the video. In
 * landscape, scalingMode chooses fit, fill or crop. Every result except landscape fill then passes
 * through a parent adjustment. That adjustment adds back part of the gap to the measured size, set
 * by parentSizeRate, and fits the video ratio again after dividing by parentScaleX and
 * parentScaleY. Each setter requests a layout only when its value changes, so onMeasure reads the
 * state they share.
 */
package com.kakao.playball.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.TextureView;

import androidx.annotation.Nullable;

/**
 * A {@link TextureView} that resizes itself to match a specified aspect ratio.
 */
@TargetApi(14)
public class AspectRatioTextureView extends TextureView {

    /**
     * Deviation from the video aspect ratio that is tolerated without resizing.
     */
    public static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Width divided by height; 0 means unset, which leaves the parent's measurement untouched.
     */
    public float videoAspectRatio;
    // 0 fits the video into the frame, 1 fills the frame, 2 crops the video to fill the frame
    public int scalingMode = 0;
    /**
     * Fraction of the gap between the measured size and the fitted size that is added back: 0
     * keeps the fitted size, and 1 restores the measured size before the final ratio fit.
     */
    public float parentSizeRate = 1f;
    /**
     * The box is divided by these scales before its ratio is compared, and the corrected side is
     * multiplied back by them.
     */
    public float parentScaleX = 1f;
    public float parentScaleY = 1f;

    public AspectRatioTextureView(Context context) {
        super(context);
    }

    public AspectRatioTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @see TextureView#TextureView(Context, AttributeSet, int, int)
     */
    @TargetApi(21)
    public AspectRatioTextureView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public float getAspectRatio() {
        return videoAspectRatio;
    }

    public int getScalingMode() {
        return scalingMode;
    }

    /**
     * Sets the aspect ratio that this {@link AspectRatioTextureView} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio, @Nullable Pair<Integer, Integer> frameSize) {
        // frameSize is accepted but not used here; only a change of ratio triggers a relayout.
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;
            requestLayout();
        }
    }

    public void setParentRate(float rate) {
        if (this.parentSizeRate != rate) {
            parentSizeRate = rate;
            requestLayout();
        }
    }

    public void setParentScale(float scaleX, float scaleY) {
        if (this.parentScaleX != scaleX || this.parentScaleY != scaleY) {
            this.parentScaleX = scaleX;
            this.parentScaleY = scaleY;
            requestLayout();
        }
    }

    public void setScalingMode(int scalingMode) {
        if (this.scalingMode != scalingMode) {
            this.scalingMode = scalingMode;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoAspectRatio == 0) {
            // Aspect ratio not set.
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = width / (float) height;
        float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
        // The tolerance check runs before any orientation or mode branch, so a near match keeps
        // the parent's measurement in every mode.
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            // We're within the allowed tolerance.
            return;
        }

        // Portrait fits the video whatever scalingMode is set.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // portrait
            if (aspectDeformation > 0) {
                height = (int) (width / videoAspectRatio);
            } else {
                width = (int) (height * videoAspectRatio);
            }
        } else {

            if (scalingMode == 0) {
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
            } else if (scalingMode == 1) {
                // Fill the measured area without the parent adjustments
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                return;
            } else if (scalingMode == 2) {
                if (aspectDeformation > 0) {
                    int fittedHeight = (int) (width / videoAspectRatio);
                    width = (int) (width * (height / (float) fittedHeight));
                } else {
                    int fittedWidth = (int) (height * videoAspectRatio);
                    height = (int) (height * (width / (float) fittedWidth));
                }
            }
        }

        // Example: measured 1000x500, video ratio 1, landscape mode 0 gives 500x500. With
        // parentSizeRate 0.5, the left margin is 250, so the box is 750x500. With both scales at
        // 1, the rate is 1.5, which is above 1, so newWidth becomes 500 and the result is 500x500.
        int leftMargin = (int) ((getMeasuredWidth() - width) * parentSizeRate);
        int topMargin = (int) ((getMeasuredHeight() - height) * parentSizeRate);
        int newWidth = width + leftMargin;
        int newHeight = height + topMargin;

        float scaleX = parentScaleX;
        float scaleY = parentScaleY;

        float maxWidth = (int) (newWidth / scaleX);
        float maxHeight = (int) (newHeight / scaleY);
        float rate = maxWidth / maxHeight;

        // When the rate equals the video ratio, both sides stay as computed.
        if (rate > videoAspectRatio) {
            newWidth = (int) (maxHeight * videoAspectRatio * scaleX);
        } else if (rate < videoAspectRatio) {
            newHeight = (int) (maxWidth / videoAspectRatio * scaleY);
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
    }
}
