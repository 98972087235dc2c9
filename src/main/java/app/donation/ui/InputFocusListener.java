/*
 * Copies the input field's focus onto the selected state of the row's emoji text and container so
 * they can draw a focused look. It hides the keyboard when focus leaves.
 */
package app.donation.ui;

import android.view.View;

import app.util.UiUtils;

public final class InputFocusListener implements View.OnFocusChangeListener {
    public final CookieInputViewHolder owner;

    public InputFocusListener(CookieInputViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        owner.inputBinding.textEmoji.setSelected(hasFocus);
        owner.inputBinding.containerLayout.setSelected(hasFocus);
        if (!hasFocus) {
            UiUtils.hideKeyboard(view);
        }
    }
}
