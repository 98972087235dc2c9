/*
 * Stateless dialog button listener that does nothing, used as the negative button of the login
 * prompt.
 */
package app.channel.home;

import android.content.DialogInterface;

public final class NoOpLoginCancelListener implements DialogInterface.OnClickListener {
    public static final NoOpLoginCancelListener INSTANCE = new NoOpLoginCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
