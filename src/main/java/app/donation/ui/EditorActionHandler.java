/*
 * Sends the fragment's message when the keyboard reports either of two editor action IDs or an
 * Enter key-down, and returns true so that only those events are consumed.
 */
package app.donation.ui;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final DonationFragment owner;

    public EditorActionHandler(DonationFragment donationFragment) {
        this.owner = donationFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = actionId == 4 || actionId == 6 || (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);

        if (handled) {
            owner.sendMessage();
        }
        return handled;
    }
}
