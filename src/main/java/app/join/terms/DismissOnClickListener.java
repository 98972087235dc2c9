/*
 * Stateless dialog button handler that only closes the dialog. The shared INSTANCE serves as the
 * cancel action of the imageFirst confirmation dialog.
 */
package app.join.terms;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;


public final class DismissOnClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");
    dialog.dismiss();
  }

  public DismissOnClickListener() {
  }

  public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();
}
