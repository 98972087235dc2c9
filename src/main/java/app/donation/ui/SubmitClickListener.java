/*
 * Handles clicks on the row's emoji image. If a listener is set, it reports whether lastDigits is
 * empty.
 */
package app.donation.ui;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CookieInputViewHolder owner;

    public SubmitClickListener(CookieInputViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (owner.inputListener != null) {
            owner.inputListener.onInputFocusChanged(owner.lastDigits.isEmpty());
        }
    }
}
