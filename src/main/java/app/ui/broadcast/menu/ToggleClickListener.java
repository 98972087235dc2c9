/*
 * Flips the controls' active flag on each tap. updateControls runs only after the flag has
 * changed, so it sees the new value.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {

    public final LiveControls owner;

    @Override
    public final void onClick(View view) {
        if (owner.active) {
            owner.active = false;
            owner.updateControls();
        } else {
            owner.active = true;
            owner.updateControls();
        }
    }

    public ToggleClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
