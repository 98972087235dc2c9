/*
 * Stateless button listener that dismisses the dialog it is attached to, whichever button was
 * pressed. The INSTANCE can be shared.
 */
package app.camera.task;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

  public static final DismissClickListener INSTANCE = new DismissClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
