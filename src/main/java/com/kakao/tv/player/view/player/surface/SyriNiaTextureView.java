/*
 * Resizes the view's measured size to follow a video's width-to-height ratio after the normal
 * measure pass has run. When expandAspectRatio is set, the view grows until the video covers it;
 * otherwise it shrinks to fit the video inside it. A ratio of 0 leaves the parent's measurement
 * untouched. Both setters request a new layout only when their value actually changes.
 */
package com.kakao.tv.player.view.player.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SyriNiaTextureView extends TextureView {

    /**
     * Allowed relative mismatch in fit mode: a video ratio within 1% of the view ratio keeps the
     * measured size as is.
     */
    public static final float MAX_ASPECT_RATIO_DEFORMATION_PERCENT = 0.01f;

    /**
     * Width divided by height; 0 means unknown and turns off all re-measuring.
     */
    public float videoAspectRatio;
    public boolean expandAspectRatio = false;

    public SyriNiaTextureView(Context context) {
        super(context);
    }

    public SyriNiaTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyriNiaTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Enlarges one side so the video covers the view. For example, a 1000x500 view (ratio 2) with
     * a 16:9 video (about 1.78) takes the first branch: height becomes 1000 / 1.78 = 562, giving
     * 1000x562.
     */
    private void measureExpandAspectRatio() {
        if (videoAspectRatio == 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        if (viewAspectRatio > videoAspectRatio) {
            height = (int) (width / videoAspectRatio);
        } else {
            width = (int) (height * videoAspectRatio);
        }

        setMeasuredDimension(width, height);
    }

    private void measureOriginAspectRatio() {
        if (videoAspectRatio == 0) {
            return;
        }

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        float viewRatio = (float) width / height;
        // Positive when the video is wider than the view, negative when it is narrower. For a
        // 1000x1000 view and a 16:9 video this is 0.78, so the height becomes 562. For a video
        // ratio of 0.5 it is -0.5, so the width becomes 500.
        float deformation = (videoAspectRatio / viewRatio) - 1;

        // re-measure it
        if (deformation > MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
            height = (int) (width / videoAspectRatio);
        } else if (deformation < -MAX_ASPECT_RATIO_DEFORMATION_PERCENT) {
            width = (int) (height * videoAspectRatio);
        }

        setMeasuredDimension(width, height);
    }

    public boolean isExpandAspectRatio() {
        return expandAspectRatio;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // re-measure it!
        if (videoAspectRatio != 0) {
            if (expandAspectRatio) {
                measureExpandAspectRatio();
            } else {
                measureOriginAspectRatio();
            }
        }

        requestLayout();
    }

    /**
     * The argument turns on expand (cover) mode when true and fit mode when false.
     */
    public void setExpandAspectRatio(boolean fullscreen) {
        if (expandAspectRatio != fullscreen) {
            expandAspectRatio = fullscreen;
            requestLayout();
        }
    }

    /**
     * 비디오의 가로, 세로 비율을 나타낸다.
     *
     * @param videoAspectRatio 가로 / 세로의 비율
     */
    public void setVideoWidthHeightRatio(float videoAspectRatio) {
        // Skipping equal values avoids a needless layout pass.
        if (this.videoAspectRatio != videoAspectRatio) {
            this.videoAspectRatio = videoAspectRatio;
            requestLayout();
        }
    }
}
