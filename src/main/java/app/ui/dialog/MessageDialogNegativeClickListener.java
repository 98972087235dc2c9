/*
 * Click listener attached to the dialog's positive text: it calls the dialog's positiveListener,
 * if set, with which set to 0, and then dismisses the dialog either way.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

public final class MessageDialogNegativeClickListener implements View.OnClickListener {
  public final MessageDialog dialog;

  public MessageDialogNegativeClickListener(MessageDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v) {
    MessageDialog dialog = this.dialog;
    DialogInterface.OnClickListener listener = dialog.positiveListener;
    if (listener != null) {
      listener.onClick(dialog, 0);
    }
    dialog.dismiss();
  }
}
