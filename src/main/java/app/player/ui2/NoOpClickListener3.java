package app.player.ui2;

import android.view.View;

/**
 *
 * Intercept click
 *
 */
public final class NoOpClickListener3 implements View.OnClickListener {

    /**
     * One shared stateless instance. Attaching it makes a view clickable, so taps are consumed
     * there and do nothing.
     */
    public static final NoOpClickListener3 INSTANCE = new NoOpClickListener3();

    @Override
    public final void onClick(View v) {
        return;
    }
}
