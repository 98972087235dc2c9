/*
 * The update hook for the trash pop-in. Each frame sets the trash view's width and height to the
 * animated pixel size and requests a layout so that the square is redrawn at that size.
 */
package app.emoticon.tabdrag;

import android.animation.ValueAnimator;

public final class TrashSizeListener implements ValueAnimator.AnimatorUpdateListener {
    public final TrashController controller;

    public TrashSizeListener(TrashController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TrashController controller = this.controller;
        Integer animatedValue = (Integer) animator.getAnimatedValue();
        controller.trashView.getLayoutParams().width = animatedValue;
        controller.trashView.getLayoutParams().height = animatedValue;
        // Changing the layout params alone does not resize the view; requestLayout makes the new
        // size take effect.
        controller.trashView.requestLayout();
    }
}
