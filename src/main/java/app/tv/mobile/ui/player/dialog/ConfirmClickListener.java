/*
 * Submits the typed password: Enter is disabled first, then the text is read and passed to the
 * listener before dismiss, which clears the field.
 */
package app.tv.mobile.ui.player.dialog;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PasswordInputDialog dialog;

    @Override
    public final void onClick(View view) {
            dialog.setEnterEnabled(false);
            dialog.listener.onPasswordEntered(dialog.binding.editText.getText().toString());
            dialog.dismiss();
    }

    public ConfirmClickListener(PasswordInputDialog passwordInputDialog) {
       dialog = passwordInputDialog;
    }
}
