/*
 * Runs when the dialog is cancelled, for example through CancelClickListener: it dismisses the
 * dialog, which clears the field and hides the keyboard, then tells the listener the password was
 * cancelled.
 */
package app.tv.mobile.ui.player.dialog;

import android.content.DialogInterface;

public final class DismissCancelListener implements DialogInterface.OnCancelListener {
    public final PasswordInputDialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
            dialog.dismiss();
            dialog.listener.onPasswordCancelled();
    }

    public DismissCancelListener(PasswordInputDialog passwordInputDialog) {
   dialog = passwordInputDialog;
    }
}
