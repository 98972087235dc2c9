/*
 * An animator update hook that repaints the trash target's background with the current animated
 * colour while it fades to the highlighted colour.
 */
package app.emoticon.tabdrag;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;

import com.kakao.playball.R;

public final class TrashColorFadeInListener implements ValueAnimator.AnimatorUpdateListener {
    public final TrashController controller;

    public TrashColorFadeInListener(TrashController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        TrashController controller = this.controller;
        // A new rounded drawable is built each frame, with the corner radius from resources,
        // because the animated value carries only the ARGB colour.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((float) controller.context.getResources().getDimensionPixelSize(R.dimen.emoticon_tab_trash_corner));
        gradientDrawable.setColor(((Integer) animator.getAnimatedValue()).intValue());
        controller.trashView.setBackground(gradientDrawable);
    }
}
