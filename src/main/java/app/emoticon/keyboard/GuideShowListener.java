/*
 * Chains two animations: when the first one ends, this listener makes the target view visible and
 * starts the given AnimatorSet. The guide view argument is not stored.
 */
package app.emoticon.keyboard;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

import com.kakao.emoticon.ui.GuideView;

public class GuideShowListener extends GuideView.NoOpAnimatorListener {

    public final AnimatorSet animator;
    public final View target;

    public GuideShowListener(GuideView guideView, View view, AnimatorSet animatorSet) {
        super(null);
        this.target = view;
        this.animator = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Visibility is set first, so the second animation runs on a view that is already shown.
        this.target.setVisibility(View.VISIBLE);
        this.animator.start();
    }
}
