/*
 * Stateless dialog button listener that does nothing, used as the negative button of the
 * unsubscribe confirmation.
 */
package app.channel.home;

import android.content.DialogInterface;

public final class NoOpNegativeListener implements DialogInterface.OnClickListener {
    public static final NoOpNegativeListener INSTANCE = new NoOpNegativeListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
