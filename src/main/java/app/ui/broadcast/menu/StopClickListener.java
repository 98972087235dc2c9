/*
 * Forwards any tap directly to the controls callback's stop; the tapped view itself is not used.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class StopClickListener implements View.OnClickListener {
    public final LiveControls owner;

    @Override
    public final void onClick(View view) {
        owner.callback.stop();
    }

    public StopClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
