/*
 * Stateless click listener that dismisses whichever dialog was clicked, regardless of which
 * button; the single shared INSTANCE can serve any number of dialogs.
 */
package app.auth.ui;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
  public static final DismissDialogListener INSTANCE = new DismissDialogListener();

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.dismiss();
  }
}
