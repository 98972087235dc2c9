/*
 * Applies each DonationState it is given to the DonationFragment. Loading and Empty reset the send
 * state, Success makes the bottom layout visible, and Failure clears the sending flag.
 * NotFoundPlusCookie shows its message in an alert dialog, and any other state changes nothing.
 */
package app.donation.ui;

import android.view.View;

import app.databinding.DonationBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StateChangeHandler extends Lambda<Unit> implements Function1<DonationState, Unit> {
    public final DonationFragment owner;

    public StateChangeHandler(DonationFragment donationFragment) {
        super(1);
        this.owner = donationFragment;
    }

    @Override
    public Unit invoke(DonationState donationState) {
        // Singleton states are matched with Intrinsics.areEqual, so a null state matches none of
        // them, fails the instanceof test and has no effect.
        if (Intrinsics.areEqual(donationState, DonationState.Loading.INSTANCE)) {
            this.owner.resetSendState();
        } else {
            boolean success = Intrinsics.areEqual(donationState, DonationState.Success.INSTANCE);
            View bottomLayout;
            if (success) {
                bottomLayout = ((DonationBinding) this.owner.getBinding()).bottomLayout;
                if (bottomLayout.getVisibility() != View.VISIBLE) {
                    bottomLayout = ((DonationBinding) this.owner.getBinding()).bottomLayout;
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            } else if (Intrinsics.areEqual(donationState, DonationState.Empty.INSTANCE)) {
                this.owner.resetSendState();
            } else {
                if (Intrinsics.areEqual(donationState, DonationState.Failure.INSTANCE)) {
                    // Cleared while holding owner.lock, so code that reads or sets sending under
                    // the same lock sees the change.
                    synchronized (this.owner.lock) {
                        this.owner.sending = false;
                    }
                } else if (donationState instanceof DonationState.NotFoundPlusCookie) {
                    this.owner.showAlertDialog(((DonationState.NotFoundPlusCookie) donationState).message);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
