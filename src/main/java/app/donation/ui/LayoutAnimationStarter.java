/*
 * Starts the slide-in of the progress container once it has been laid out, because only then is
 * its measured height known. It unregisters itself first, so each registration triggers the
 * animation once. It then moves the container up from its own height below into place over 400 ms,
 * and SlideInAnimationListener requests a layout when the animation ends.
 */
package app.donation.ui;

import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class LayoutAnimationStarter implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DonationFragment owner;

    public LayoutAnimationStarter(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public void onGlobalLayout() {
        DonationFragment.accessBinding(this.owner).progressContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        DonationFragment.accessBinding(this.owner).progressContainer.clearAnimation();
        // Example: a measured height of 300 px starts the container 300 px lower and slides it to
        // offset 0.
        Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) DonationFragment.accessBinding(this.owner).progressContainer.getMeasuredHeight(), 0.0f);
        translateAnimation.setAnimationListener(new SlideInAnimationListener(this.owner));
        translateAnimation.setDuration(400);
        DonationFragment.accessBinding(this.owner).progressContainer.startAnimation(translateAnimation);
    }
}
