/*
 * Forwards each text edit to the owning DonationFragment as the new character count. It passes the
 * fragment's own maximum message length, message color and exposure seconds along with it, so the
 * fragment can refresh its counters.
 */
package app.donation.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class AmountTextWatcher implements TextWatcher {
    public final DonationFragment owner;

    public AmountTextWatcher(DonationFragment owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        owner.updateCounters(charSequence.length(), owner.maxMessageLength, owner.messageColor, owner.exposureSeconds);
    }
}
