/*
 * Hides the live controls on any tap, whichever view was tapped.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class TriggerClickListener implements View.OnClickListener {

    public final LiveControls owner;

    @Override
    public final void onClick(View view) {
        owner.hideControls();
    }

    public TriggerClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
