package app.player.ui;

import android.view.View;

/**
 * Consumes clicks on the overlay so they do not reach the views below it.
 */
public final class OverlayClickBlocker implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final OverlayClickBlocker INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    static {
        OverlayClickBlocker instance = new OverlayClickBlocker();
        INSTANCE = instance;
    }
}
