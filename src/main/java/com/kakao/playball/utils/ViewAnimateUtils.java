package com.kakao.playball.utils;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.common.base.Preconditions;
import com.kakao.playball.R;
import com.kakao.playball.common.function.Function0;

/**
 * A utility for running animation on views
 */
public class ViewAnimateUtils {
    public static final long DURATION_DEFAULT = 300;

    /**
     * Sets VISIBLE before starting so the 0-to-1 alpha fade is drawn at all; clearAnimation drops
     * any animation already running on the view.
     */
    public static void fadeIn(View view, int duration) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * The alpha animation does not fill after, so the view would snap back to full opacity at the
     * end; hiding it with GONE after the same delay keeps it gone, unless a later animation (a
     * fadeIn) has replaced this one on the view by then.
     */
    public static void fadeOut(View view, int duration) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.postDelayed(() -> {
            if (view.getAnimation() == null || view.getAnimation() == animation) {
                view.setVisibility(View.GONE);
            }
        }, duration);
    }

    /**
     * Same as the fade-out above, but ends with the caller's visibility, e.g. INVISIBLE to keep
     * its layout space; a later animation on the view keeps it as that one leaves it.
     */
    public static void fadeOut(View view, int duration, int visibility) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.postDelayed(() -> {
            if (view.getAnimation() == null || view.getAnimation() == animation) {
                view.setVisibility(visibility);
            }
        }, duration);
    }

    /**
     * Visibility is left as is; function runs after duration, unless a later animation on the view
     * has replaced this one, and has to hide or remove the view itself, or it returns to full
     * opacity.
     */
    public static void fadeOut(View view, int duration, Function0 function) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(duration);
        view.startAnimation(animation);
        view.postDelayed(() -> {
            if (view.getAnimation() == null || view.getAnimation() == animation) {
                function.run();
            }
        }, duration);
    }

    /**
     * Arguments come as fromX, fromY, toX, toY, while ScaleAnimation and the other overload take
     * fromX, toX, fromY, toY. With no pivot given, scaling is from the top-left corner.
     */
    public static void scale(View view, int duration, float fromX, float fromY,
                             float toX, float toY, @Nullable Animation.AnimationListener listener) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        ScaleAnimation animation = new ScaleAnimation(fromX, toX, fromY, toY);

        if (listener != null) {
            animation.setAnimationListener(listener);
        }

        animation.setInterpolator(view.getContext(), R.anim.playball_accelerate_interpolator);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }

    /**
     * Scales around the center, and fillAfter false returns the view to its own size when the
     * animation ends.
     */
    public static void scale(View view, int duration, float fromXScale, float toXScale,
                             float fromYScale, float toYScale) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        float pivotX = 0.5f;
        float pivotY = 0.5f;

        // Scale around the view's center
        ScaleAnimation animation = new ScaleAnimation(fromXScale, toXScale, fromYScale, toYScale,
                Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, pivotY
        );
        animation.setFillAfter(false);
        animation.setDuration(duration);
        view.startAnimation(animation);
    }


    public enum Direction { UP, DOWN }

    /**
     * Animates the layout height from start to end in pixels, which stays at end afterwards. UP
     * makes the view VISIBLE when it starts; DOWN sets it GONE when it ends.
     */
    public static void translateHeight(@NonNull View view, @NonNull Direction direction, int start, int end, int duration) {
        view.clearAnimation();

        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new FastOutSlowInInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // ofInt yields Integer values, so the parsed string is the same int.
            layoutParams.height = Integer.parseInt(animation.getAnimatedValue().toString());
            view.setLayoutParams(layoutParams);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (direction == Direction.UP) { view.setVisibility(View.VISIBLE); }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (direction == Direction.DOWN) { view.setVisibility(View.GONE); }
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        valueAnimator.start();
    }

    /**
     * Animates the top margin only, zeroing left, right and bottom on every frame. The view's
     * layout params must be FrameLayout.LayoutParams, or the cast fails on the first frame.
     */
    public static void translateMargin(View view, int start, int end, int duration, Animator.AnimatorListener listener) {
        Preconditions.checkNotNull(view);
        view.clearAnimation();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            int value = Integer.parseInt(animation.getAnimatedValue().toString());
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
            layoutParams.setMargins(0, value, 0, 0);
            view.setLayoutParams(layoutParams);
        });
        if (listener != null) {
            valueAnimator.addListener(listener);
        }
        valueAnimator.start();
    }
}
