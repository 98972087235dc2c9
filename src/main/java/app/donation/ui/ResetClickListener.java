/*
 * Handles clicks on the row's emoji text. If a listener is set, it tells the listener whether no
 * digits have been formatted yet.
 */
package app.donation.ui;

import android.view.View;

public final class ResetClickListener implements View.OnClickListener {
    public final CookieInputViewHolder owner;

    public ResetClickListener(CookieInputViewHolder cookieInputViewHolder) {
        owner = cookieInputViewHolder;
    }

    @Override
    public final void onClick(View view) {
        if (owner.inputListener != null) {
            owner.inputListener.onInputFocusChanged(owner.lastDigits.isEmpty());
        }
    }
}
