/*
 * Click listener attached to the dialog's negative text: it calls the dialog's negativeListener,
 * if set, with which set to 0, and then dismisses the dialog either way.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class MessageDialogPositiveClickListener implements View.OnClickListener {
  public final MessageDialog dialog;

  public MessageDialogPositiveClickListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    MessageDialog dialog = this.dialog;
    DialogInterface.OnClickListener listener = dialog.negativeListener;
    if (listener != null) {
      listener.onClick(dialog, 0);
    }
    dialog.dismiss();
  }
}
