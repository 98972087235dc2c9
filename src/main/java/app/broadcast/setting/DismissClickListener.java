/*
 * A dialog button listener whose behaviour is fixed by its index; the two shared instances use 0
 * and 1.
 */
package app.broadcast.setting;

import android.content.DialogInterface;



 /**
  * DISMISS and DISMISS_ALT both just dismiss the dialog. Any other index throws a
  * NullPointerException.
  */
 public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener DISMISS = new DismissClickListener(0);
    public static final DismissClickListener DISMISS_ALT = new DismissClickListener(1);

    public final int index;

    public DismissClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        // Index 1 checks the dialog with requireNonNull, naming it "dialog" if null, before
        // dismissing; index 0 falls to the final dismiss without that check.
        if (index != 0) {
            if (index == 1) {
                java.util.Objects.requireNonNull(dialog, "dialog");
                dialog.dismiss();
                return;
            }

            throw null;
        }

        dialog.dismiss();
    }
}
