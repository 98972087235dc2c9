/*
 * Dialog listener that does nothing on click. noOpPrimary and noOpSecondary are shared instances
 * for modes 0 and 1, which behave the same. A listener built with any other mode throws a
 * NullPointerException when clicked.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener noOpPrimary = new NoOpClickListener(0);
    public static final NoOpClickListener noOpSecondary = new NoOpClickListener(1);
    public final int mode;

    public NoOpClickListener(int i) {
        mode = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch(mode) {
            case 0:
                return;
            case 1:
                return;
            default:
                throw null;
        }
    }
}
