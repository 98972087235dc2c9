/*
 * Reacts only to the end of the slide-in animation. It posts a RequestLayoutRunnable to the
 * progress container, so the layout request runs in a later message-queue pass rather than inside
 * the animation callback.
 */
package app.donation.ui;

import android.view.animation.Animation;

public final class SlideInAnimationListener implements Animation.AnimationListener {
    public final DonationFragment owner;

    public SlideInAnimationListener(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DonationFragment.accessBinding(this.owner).progressContainer.post(new RequestLayoutRunnable(this.owner));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
