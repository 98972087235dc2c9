/*
 * Animator listener that hides a view when an animation finishes and forwards start and end events
 * to an optional AnimationCallback.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndAnimatorListener extends AnimatorListenerAdapter {

    public final View view;
    public final AnimationCallback callback;

    public HideOnEndAnimatorListener(View view, long duration, AnimationCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        // The view becomes GONE before onEnd runs, so the callback already sees it removed from
        // layout; this also happens after a cancel, since a cancelled Animator still reports its
        // end.
        this.view.setVisibility(View.GONE);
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
