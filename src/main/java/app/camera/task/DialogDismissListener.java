/*
 * Stateless click listener that closes the dialog whose button was pressed. ChatReportHandler uses
 * its shared INSTANCE for the cancel button.
 */
package app.camera.task;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

  public static final DialogDismissListener INSTANCE = new DialogDismissListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
