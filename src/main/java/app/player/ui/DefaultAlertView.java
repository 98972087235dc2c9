/*
 * An AlertView with the default layout whose own click listener does nothing; the constructor
 * arguments are ignored.
 */
package app.player.ui;

import android.content.Context;

public final class DefaultAlertView extends AlertView {
    public DefaultAlertView(Context context, Integer integer, int n) {
        super(context, null, 0, null);
        setOnClickListener(DefaultClickListener.INSTANCE);
    }
}
