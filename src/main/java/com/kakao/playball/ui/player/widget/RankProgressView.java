package com.kakao.playball.ui.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * rank 진행 바
 */
public class RankProgressView extends ProgressView {

    public float current;
    public Animation animation;

    public RankProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Progress follows the animation only while it is at or below current, and it is capped at
        // current.
        animation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // Example: max 100, current 40. The bar stops at 40.
                if (getProgress() <= getCurrent()) {
                    setProgress(Math.min(getMax() * interpolatedTime, getCurrent()));
                }
                super.applyTransformation(interpolatedTime, t);
            }
        };
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setRepeatMode(Animation.RESTART);
    }

    public float getCurrent() {
        return this.current;
    }

    public void setCurrent(float f) {
        this.current = f;
    }
}
