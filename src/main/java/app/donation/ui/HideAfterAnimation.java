/*
 * Runs after the slide-out animation, posted by SlideOutAnimationListener. While the fragment is
 * resumed, it hides the main container if it is visible, keeping its space in the layout, and then
 * resets the send state.
 */
package app.donation.ui;

import android.view.View;

import app.databinding.DonationBinding;

public final class HideAfterAnimation implements Runnable {
    public final DonationFragment owner;

    public HideAfterAnimation(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public final void run() {
        // Does nothing unless the fragment is resumed.
        if (this.owner.isResumed()) {
            View view;
            view = ((DonationBinding) owner.getBinding()).mainContainer;
            if (view.getVisibility() == View.VISIBLE)
                DonationFragment.accessBinding(this.owner).mainContainer.setVisibility(View.INVISIBLE);
            owner.resetSendState();
        }
    }
}
