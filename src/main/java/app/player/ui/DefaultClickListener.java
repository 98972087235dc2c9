/*
 * Shared click listener that ignores every click; use INSTANCE, since the constructor is
 * package-private.
 */
package app.player.ui;

import android.view.View;

public final class DefaultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }

    DefaultClickListener() {
        super();
    }

    public static final DefaultClickListener INSTANCE = new DefaultClickListener();
}
