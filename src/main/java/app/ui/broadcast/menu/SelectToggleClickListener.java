/*
 * Flips the tapped view's selected state and passes the new state to the controls' callback as
 * chat visibility.
 */
package app.ui.broadcast.menu;

import android.view.View;

public final class SelectToggleClickListener implements View.OnClickListener {
    public final LiveControls owner;

    @Override
    public final void onClick(View view) {
        view.setSelected(!view.isSelected());
        owner.callback.setChatVisible(view.isSelected());
    }

    public SelectToggleClickListener(final LiveControls owner) {
        this.owner = owner;
    }
}
