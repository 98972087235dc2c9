/*
 * Dialog dismiss listener whose only effect is a debug log line about stopping the broadcast. The
 * stateless INSTANCE can be shared by any dialog.
 */
package app.camera.task;

import android.content.DialogInterface;

import app.player.util.Logger;

public final class BroadcastStopListener implements DialogInterface.OnDismissListener {

  public static final BroadcastStopListener INSTANCE = new BroadcastStopListener();

  @Override
  public final void onDismiss(DialogInterface dialog) {
    Logger.debug("broadcast stop on dismiss listener.");
  }
}
