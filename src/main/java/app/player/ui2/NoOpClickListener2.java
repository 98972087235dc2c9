package app.player.ui2;

import android.view.View;

/**
 * Consumes clicks on the overlay so they do not reach the views below it.
 */
public final class NoOpClickListener2 implements View.OnClickListener {
    /**
     * Stateless, so one shared instance serves every view.
     */
    public static final NoOpClickListener2 INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    static {
        NoOpClickListener2 instance = new NoOpClickListener2();
        INSTANCE = instance;
    }
}
