/*
 * Dialog button listener whose onClick does nothing. Its stateless INSTANCE is shared, for example
 * as the cancel button in ChatReportHandler's ignore dialog.
 */
package app.camera.task;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {

  }
}
