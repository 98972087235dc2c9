/*
 * A shared click listener whose onClick does nothing; cards attach it to swallow taps.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
