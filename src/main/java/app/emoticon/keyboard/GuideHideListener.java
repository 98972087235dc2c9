/*
 * Hides the guide view once its hide animation finishes, using GONE so the view no longer takes
 * layout space.
 */
package app.emoticon.keyboard;

import android.animation.Animator;
import android.view.View;

import com.kakao.emoticon.ui.GuideView;

public class GuideHideListener extends GuideView.NoOpAnimatorListener {

    public final GuideView guideView;

    public GuideHideListener(GuideView guideView) {
        super(null);
        this.guideView = guideView;
    }

    /**
     * Only onAnimationEnd is overridden; the other animator callbacks come from the no-op base
     * class.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        this.guideView.setVisibility(View.GONE);
    }
}
