/*
 * Static helpers that animate Android views in three ways: alpha fades that set the view's final
 * visibility, a combined alpha and scale pop, and horizontal page slides of one screen width.
 * Every fade overload ends in startAlphaAnimation, and scaleInView and scaleOutView both end in
 * startScaleAnimation. fadeInOutView chains a fade-in to a delayed fade-out through the animation
 * listener. No state is kept between calls, and the fade and scale helpers clear any running
 * animation on the view before starting their own.
 */
package com.kakao.tv.player.utils.animation;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.kakao.tv.player.utils.AndroidUtils;

public class AnimationUtil {

    public static final long DURATION_SHORT = 200;
    public static final long DURATION_MIDDLE = 600;
    public static final long DURATION_LONG = 800;

    public static final long DURATION_DEFAULT = 300;

    /**
     * Holds the view visible for one second before it fades out.
     */
    public static void fadeInOutView(final View view) {
        fadeInOutView(view, 1000L);
    }

    /**
     * The fade-out is scheduled only from onAnimationEnd. If the view is already VISIBLE,
     * startAlphaAnimation returns early, no listener ever fires, and no fade-out is posted.
     */
    public static void fadeInOutView(final View view, final long delayMillis) {
        startAlphaAnimation(view, 0.0f, 1.0f, DURATION_DEFAULT, View.VISIBLE, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 몇 초 후에 사라진다
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fadeOutView(view);
                    }
                }, delayMillis);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public static void fadeInView(View view) {
        fadeInView(view, DURATION_DEFAULT, View.VISIBLE);
    }

    public static void fadeInView(View view, long duration) {
        fadeInView(view, duration, View.VISIBLE);
    }

    /**
     * Uses DURATION_DEFAULT and VISIBLE, and adds a caller listener to the fade.
     */
    public static void fadeInView(View view, Animation.AnimationListener listener) {
        startAlphaAnimation(view, 0.0f, 1.0f, DURATION_DEFAULT, View.VISIBLE, listener);
    }

    /**
     * GONE means the view also stops taking layout space once it has faded.
     */
    public static void fadeOutView(View view) {
        fadeOutView(view, DURATION_DEFAULT, View.GONE);
    }

    public static void fadeOutView(View view, long duration) {
        fadeOutView(view, duration, View.GONE);
    }

    public static void fadeInView(final View view, long duration, int visibility) {
        startAlphaAnimation(view, 0.0f, 1.0f, duration, visibility, null);
    }

    public static void fadeOutView(View view, long duration, int visibility) {
        startAlphaAnimation(view, 1.0f, 0.0f, duration, visibility, null);
    }

    public static void scaleInView(View view, float pivotX, Animation.AnimationListener listener) {
        startScaleAnimation(view, 0f, 1f, pivotX, listener);
    }

    public static void scaleOutView(View view, float pivotX, Animation.AnimationListener listener) {
        startScaleAnimation(view, 1f, 0f, pivotX, listener);
    }

    public static void startAlphaAnimation(View view, float startAlpha, float endAlpha, long duration, int visibilityAfterAnimation, Animation.AnimationListener listener) {
        // Returns early when the view already has the target visibility, so a repeated fade is a
        // no-op and its listener is never called.
        if (view == null || view.getVisibility() == visibilityAfterAnimation) {
            return;
        }

        // Clears any running animation so the new fade replaces it instead of running against it.
        view.clearAnimation();

        Animation fade = new AlphaAnimation(startAlpha, endAlpha);
        fade.setInterpolator(new DecelerateInterpolator());
        fade.setDuration(duration);

        if (listener != null) {
            fade.setAnimationListener(listener);
        }

        view.startAnimation(fade);
        // Visibility is set at once, not in onAnimationEnd. getVisibility therefore reports the
        // target state during the fade, which lets the early return above filter repeated calls.
        view.setVisibility(visibilityAfterAnimation);
    }

    /**
     * startScale and endScale are used both as alpha and as scale factor. For example, 0 to 1
     * grows the view from nothing while it turns fully opaque. Visibility is left untouched and
     * the current visibility is not checked.
     */
    public static void startScaleAnimation(View view, float startScale, float endScale, float pivotX, Animation.AnimationListener listener) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
        Animation fade;

        // Passing true makes both child animations use the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);
        fade = new AlphaAnimation(startScale, endScale);
        fade.setDuration(DURATION_SHORT);
        animationSet.addAnimation(fade);

        // pivotX is a fraction of the view's own width, and pivotY 0 is its top edge. For example,
        // pivotX 1.0 grows the view out of its top-right corner.
        fade = new ScaleAnimation(startScale, endScale, startScale, endScale, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0.0f);
        fade.setDuration(DURATION_SHORT);
        animationSet.addAnimation(fade);

        if (listener != null) {
            animationSet.setAnimationListener(listener);
        }
        view.startAnimation(animationSet);
    }

    /**
     * Both slides start together and last VIEW_PAGE_DURATION, so the outgoing view leaves to the
     * left while the incoming view enters from the right.
     */
    public static void pageInOutView(@NonNull Context context, @NonNull final View inView, @NonNull final View outView) {
        pageOutView(context, outView);
        pageInView(context, inView);
    }

    public static final int VIEW_PAGE_DURATION = 300;
    public static void pageOutView(@NonNull Context context, @NonNull final View outView) {
        // The offset is the screen width rather than the view width, so a view lying within the
        // screen moves fully off its left edge.
        int width = AndroidUtils.getScreenWidth(context);

        Animation translate = new TranslateAnimation(0, -width, 0, 0);
        translate.setDuration(VIEW_PAGE_DURATION);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Without fillAfter, a view returns to its original position when the translation
                // ends. Hiding it here keeps it from reappearing there.
                outView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
        outView.startAnimation(translate);
    }

    public static void pageInView(@NonNull Context context, @NonNull final View inView) {
        int width = AndroidUtils.getScreenWidth(context);

        Animation translate = new TranslateAnimation(width, 0, 0, 0);
        translate.setDuration(VIEW_PAGE_DURATION);
        translate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
                // The incoming view is made visible as the slide begins, so it shows while
                // entering from the right edge.
                inView.setVisibility(View.VISIBLE);
            }
        });
        inView.startAnimation(translate);
    }
}
