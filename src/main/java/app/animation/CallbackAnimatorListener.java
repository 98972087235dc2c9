/*
 * Forwards an Animator's start and end events to an optional AnimationCallback, and a null
 * callback makes both no-ops. A cancelled Animator still reports onAnimationEnd, so onEnd also
 * runs after a cancel.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackAnimatorListener extends AnimatorListenerAdapter {

    public final AnimationCallback callback;

    public CallbackAnimatorListener(long duration, AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AnimationCallback callback = this.callback;
        if (callback != null) {
            callback.onEnd();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        AnimationCallback callback = this.callback;
        if (callback != null) {
            callback.onStart();
        }
    }
}
