package app.player.ui2;

import android.view.View;

/**
 * Clicks are consumed with no action; share INSTANCE, since the constructor is package-private.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }

    NoOpClickListener() {
        super();
    }

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
}
