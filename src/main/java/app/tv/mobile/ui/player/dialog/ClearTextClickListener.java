/*
 * Empties the password field and disables Enter; the dialog's text watcher also fires on the
 * cleared text and hides closeIcon.
 */
package app.tv.mobile.ui.player.dialog;

import android.view.View;

public final class ClearTextClickListener implements View.OnClickListener {
    public final PasswordInputDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.binding.editText.setText("");
        dialog.setEnterEnabled(false);
    }

    public ClearTextClickListener(PasswordInputDialog passwordInputDialog) {
        dialog = passwordInputDialog;
    }
}
