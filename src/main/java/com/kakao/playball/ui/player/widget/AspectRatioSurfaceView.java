/*
 * Sizes a SurfaceView to a video aspect ratio in two ways. onMeasure adjusts the measured size for
 * each scaling mode. layoutWithScale positions the view directly inside a stored frame size,
 * shrunk by a scale and then enlarged back with setScaleX and setScaleY. All of these share
 * videoAspectRatio, scalingMode, frameSize and scaleFactor. setAspectRatio, setScale and
 * setScalingMode each change one of these fields and then run layoutWithScale.
 */
package com.kakao.playball.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import com.kakao.playball.utils.VersionUtils;

import timber.log.Timber;

/**
 * A {@link SurfaceView} that resizes itself to match a specified aspect ratio.
 */
@TargetApi(14)
public class AspectRatioSurfaceView extends SurfaceView {

    /**
     * Deviation from the video aspect ratio that is tolerated without resizing.
     */
    public static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Width divided by height; 0 means unset, which makes onMeasure keep the parent's measurement.
     */
    public float videoAspectRatio;
    // 0 fits the video into the frame, 1 fills the frame, 2 crops the video to fill the frame
    public int scalingMode = 0;
    /**
     * first is the frame width and second the frame height; while null, layoutWithScale does
     * nothing.
     */
    public Pair<Integer, Integer> frameSize;
    /**
     * Last factor accepted by setScale; setScalingMode and setAspectRatio read it to pick their
     * layout scale.
     */
    public float scaleFactor = 1f;

    public AspectRatioSurfaceView(Context context) {
        super(context);
        init();
    }

    public AspectRatioSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AspectRatioSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @see SurfaceView#SurfaceView(Context, AttributeSet, int, int)
     */
    @TargetApi(21)
    public AspectRatioSurfaceView(Context context, AttributeSet attrs, int defStyleAttr,
                                  int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
    }

    public float getAspectRatio() {
        return videoAspectRatio;
    }

    public int getScalingMode() {
        return scalingMode;
    }

    /**
     * Example: a 1000x500 frame at scale 0.5 gives a 500x250 box of ratio 2; a video ratio of 1
     * gives deformation -0.5, so the fitted size is 250x250, with left 125+250=375 and top
     * 0+125=125.
     */
    private void layoutWithScale(float scale) {
        if (frameSize != null) {
            int scaledLayoutWidth = (int) (frameSize.first * scale);
            int scaledLayoutHeight = (int) (frameSize.second * scale);

            float surfaceAspectRatio = scaledLayoutWidth / (float) scaledLayoutHeight;
            float aspectDeformation = videoAspectRatio / surfaceAspectRatio - 1;

            int width = scaledLayoutWidth;
            int height = scaledLayoutHeight;

            // Mode 1 keeps the whole scaled box, ignoring the video ratio.
            if (scalingMode != 1) {
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }

                // Mode 2 enlarges the fitted box until it covers the scaled box; in the example
                // above, 500/250 = 2 turns 250x250 into 500x500. This local scaleFactor hides the
                // field, and the compound assignments truncate back to int.
                if (scalingMode == 2) {
                    float scaleFactor;
                    if (aspectDeformation > 0) {
                        // surface is higher than we should be.
                        scaleFactor = scaledLayoutHeight / (float) height;
                    } else {
                        //surface is wider than we should be.
                        scaleFactor = scaledLayoutWidth / (float) width;
                    }
                    width *= scaleFactor;
                    height *= scaleFactor;
                }
            }

            // Compute margins to center view inside its layout
            int leftMargin = ((scaledLayoutWidth - width) / 2) + ((frameSize.first - scaledLayoutWidth) / 2);
            int topMargin = ((scaledLayoutHeight - height) / 2) + ((frameSize.second - scaledLayoutHeight) / 2);

            int left = leftMargin;
            int top = topMargin;
            int right = left + width;
            int bottom = top + height;

            // The bounds are laid out at the reduced scale, and the view scale of 1/scale enlarges
            // them back to full size around the view's pivot; for example, scale 0.5 draws the
            // 250x250 box at 500x500.
            float scaleX = 1f / scale;
            float scaleY = 1f / scale;


            Timber.d("setScale %d, %d, %d, %d, %f, %f", left, top, right, bottom, getScaleX(), scaleY);

            setScaleX(scaleX);
            setScaleY(scaleY);
            layout(left, top, right, bottom);
        }
    }

    /**
     * Acts only when VersionUtils.hasNougat() is false and the factor differs from the stored one.
     * A null frameSize keeps the previous frame, and if no frame was ever stored, the layout step
     * does nothing.
     */
    public void setScale(float scaleFactor, @Nullable Pair<Integer, Integer> frameSize) {
        if (!VersionUtils.hasNougat()) {
            if (this.scaleFactor != scaleFactor) {
                if (frameSize != null) {
                    this.frameSize = frameSize;
                }
                this.scaleFactor = scaleFactor;
                layoutWithScale(scaleFactor);
            }
        }
    }

    /**
     * Sets the aspect ratio that this {@link AspectRatioSurfaceView} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio, @Nullable Pair<Integer, Integer> frameSize) {
        setAspectRatio(widthHeightRatio, frameSize, true);
    }

    /**
     * frameSize is stored on every call, even when null. A relayout happens only when the ratio
     * changes and needToRequestLayout is true.
     */
    public void setAspectRatio(float widthHeightRatio, @Nullable Pair<Integer, Integer> frameSize, boolean needToRequestLayout) {
        this.frameSize = frameSize;
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;

            if (needToRequestLayout) {
                // This uses trickery to force layout
                layoutWithScale(1f);
                // The factor is rounded down to one decimal place, so 0.55 becomes 0.5 and lays
                // out at half scale, while 0.6 or 1.0 lays out at 1.
                layoutWithScale((Math.floor(scaleFactor * 10) / 10) == 0.5 ? 0.5f : 1f);

                requestLayout();
            }
        }
    }

    /**
     * A changed mode is laid out again right away at the current scaleFactor, but only when
     * requestLayout is true; otherwise it takes effect on the next measure.
     */
    public void setScalingMode(int scalingMode, boolean requestLayout) {
        if (this.scalingMode != scalingMode) {
            this.scalingMode = scalingMode;
            if (requestLayout) {
                layoutWithScale(scaleFactor);
                requestLayout();
            }
        }
    }

    /**
     * Example: a 1000x500 measurement with a 16:9 video gives deformation of about -0.111. Mode 0
     * fits this to 888x500, and mode 2 covers it with 1000x563. Mode 1 re-measures at exactly
     * 1000x500. Only mode 0 returns early within the tolerance.
     */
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

        if (scalingMode != 1) {
            if (scalingMode == 0) {
                if (!(Math.abs(aspectDeformation) > MAX_ASPECT_RATIO_DEFORMATION_FRACTION)) {
                    // We're within the allowed tolerance.
                    return;
                }
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
            } else if (aspectDeformation > 0) {
                int fittedHeight = (int) (width / videoAspectRatio);
                width = (int) (width * (height / (float) fittedHeight));
            } else {
                int fittedWidth = (int) (height * videoAspectRatio);
                height = (int) (height * (width / (float) fittedWidth));
            }
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
