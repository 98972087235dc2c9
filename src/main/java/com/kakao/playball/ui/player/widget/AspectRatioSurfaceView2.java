package com.kakao.playball.ui.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * A {@link SurfaceView} that resizes itself to match a specified aspect ratio.
 */
@TargetApi(14)
public class AspectRatioSurfaceView2 extends SurfaceView {

    /**
     * Deviation from the video aspect ratio that is tolerated without resizing.
     */
    public static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    /**
     * Width-to-height ratio of the video. 0 means unset.
     */
    public float videoAspectRatio;
    // 0 fits the video into the frame, 1 fills the frame, 2 crops the video to fill the frame
    public int scalingMode = 0;

    public AspectRatioSurfaceView2(Context context) {
        super(context);
        init();
    }

    public AspectRatioSurfaceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AspectRatioSurfaceView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * @see SurfaceView#SurfaceView(Context, AttributeSet, int, int)
     */
    @TargetApi(21)
    public AspectRatioSurfaceView2(Context context, AttributeSet attrs, int defStyleAttr,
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
     * Sets the aspect ratio that this {@link AspectRatioSurfaceView2} should satisfy.
     *
     * @param widthHeightRatio The width to height ratio.
     */
    public void setAspectRatio(float widthHeightRatio, @Nullable Pair<Integer, Integer> frameSize) {
        // Setting the same ratio again skips both the manual layout and requestLayout.
        if (videoAspectRatio != widthHeightRatio) {
            videoAspectRatio = widthHeightRatio;

            if (frameSize != null) {
                int frameSizeX = frameSize.first;
                int frameSizeY = frameSize.second;
                int layoutWidth;
                int layoutHeight;

                // A video wider than the frame fills the frame width, and any other video fills the
                // frame height. For example, a 1080x1920 frame with a 16:9 video gives a height of
                // 607 and a top of 656.
                if (videoAspectRatio > frameSizeX / (float) frameSizeY) { // width is larger
                    layoutHeight = (int) (frameSizeX / videoAspectRatio);
                    layoutWidth = frameSizeX;
                } else {
                    layoutWidth = (int) (frameSizeY * videoAspectRatio);
                    layoutHeight = frameSizeY;
                }

                int leftMargin = (frameSizeX - layoutWidth) / 2;
                int topMargin = (frameSizeY - layoutHeight) / 2;
                int left = leftMargin;
                int top = topMargin;
                int right = left + layoutWidth;
                int bottom = top + layoutHeight;
                Timber.d("setAspectRatio layout manually %d, %d, %d, %d", left, top, right, bottom);
                layout(left, top, right, bottom);
            }

            // The manual layout takes effect right away. The next measure pass then applies
            // onMeasure's sizing.
            requestLayout();
        }
    }

    /**
     * With requestLayout false the mode is only recorded.
     */
    public void setScalingMode(int scalingMode, boolean requestLayout) {
        if (this.scalingMode != scalingMode) {
            this.scalingMode = scalingMode;
            if (requestLayout) {
                requestLayout();
            }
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
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            // We're within the allowed tolerance.
            return;
        }

        // Portrait always fits the video, whatever scalingMode is.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // portrait
            if (aspectDeformation > 0) {
                height = (int) (width / videoAspectRatio);
            } else {
                width = (int) (height * videoAspectRatio);
            }
        } else {

            // Mode 1 falls through with the measured size unchanged, which fills the view.
            if (scalingMode == 0) {
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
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

        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
