/*
 * Posted by the dialog when its window gains focus: it focuses the password field and then shows
 * the soft keyboard for it.
 */
package app.tv.mobile.ui.player.dialog;

import app.util.UiUtils;

public final class ShowKeyboardRunnable implements Runnable {
    public ShowKeyboardRunnable(PasswordInputDialog passwordInputDialog) {
        dialog = passwordInputDialog;
    }

    public final PasswordInputDialog dialog;
    @Override
    public final void run() {
        dialog.binding.editText.requestFocus();
        UiUtils.showKeyboard(dialog.getContext(), dialog.binding.editText);
    }
}
