/*
 * Cancels the dialog on click; Dialog.cancel then runs the dialog's cancel listener, which in
 * PasswordInputDialog dismisses and reports the cancellation.
 */
package app.tv.mobile.ui.player.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {

    public CancelClickListener(PasswordInputDialog dialog) {
      this.dialog = dialog;
   }

    public final PasswordInputDialog dialog;
    @Override
    public final void onClick(View view) {
            dialog.cancel();
    }
}
