/*
 * Does work only at the end of an animation: it posts a FadeInRunnable on separatorBottom, so the
 * fade-out calls for the title and close icon run on a later pass of that view's message queue.
 */
package app.tv.mobile.ui.player.dialog;

import android.view.animation.Animation;

public class FadeInAnimationListener implements Animation.AnimationListener {

    public final PasswordInputDialog dialog;

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.binding.separatorBottom.post(new FadeInRunnable(FadeInAnimationListener.this));
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
           }

    public FadeInAnimationListener(PasswordInputDialog passwordInputDialog) {
        dialog = passwordInputDialog;
    }
}
