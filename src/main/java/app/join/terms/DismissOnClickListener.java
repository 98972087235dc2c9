package app.join.terms;

import android.content.DialogInterface;

import h2.n.c.k;

/**
 * Only closes the dialog. It holds no state, so the one INSTANCE serves every dialog.
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    k.e(dialog, "dialog");
    dialog.dismiss();
  }

  public DismissOnClickListener() {
  }

  public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();
}
