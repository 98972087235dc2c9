/*
 * Reacts only to the end of the slide-out animation. It posts HideAfterAnimation to the progress
 * container, so hiding and resetting happen in a later message-queue pass, after this callback
 * returns.
 */
package app.donation.ui;

import android.view.animation.Animation;

public final class SlideOutAnimationListener implements Animation.AnimationListener {
    public final DonationFragment owner;

    public SlideOutAnimationListener(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        DonationFragment.accessBinding(this.owner).progressContainer.post(new HideAfterAnimation(this.owner));
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
