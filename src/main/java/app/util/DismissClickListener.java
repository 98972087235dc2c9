/*
 * Dialog button handler that dismisses the dialog. The shared DISMISS and CANCEL instances behave
 * identically and differ only in type; any other type value throws NullPointerException on click.
 */
package app.util;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public static final DismissClickListener DISMISS = new DismissClickListener(0);
    public static final DismissClickListener CANCEL = new DismissClickListener(1);

    public DismissClickListener(int value) {
        this.type = value;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                throw null;
        }
    }
}
