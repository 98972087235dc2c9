/*
 * Posted after the slide-in animation ends, so the progress container is laid out again in its
 * final position.
 */
package app.donation.ui;

public final class RequestLayoutRunnable implements Runnable {
    public final DonationFragment owner;

    public RequestLayoutRunnable(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public final void run() {
        DonationFragment.accessBinding(this.owner).progressContainer.requestLayout();
    }
}
