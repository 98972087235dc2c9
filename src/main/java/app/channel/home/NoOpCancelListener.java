/*
 * Stateless dialog button listener that does nothing, used as the talk channel prompt's cancel
 * button.
 */
package app.channel.home;

import android.content.DialogInterface;

public final class NoOpCancelListener implements DialogInterface.OnClickListener {
    public static final NoOpCancelListener INSTANCE = new NoOpCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
