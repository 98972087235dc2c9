/*
 * Shows one part of a VOD controller view when run: id 0 makes the overlay visible and id 1 the
 * controls container. Neither branch hides anything, and any other id throws a
 * NullPointerException.
 */
package app.player.cover;

import android.view.View;

public final class VisibilityRunnable implements Runnable {
    // Selects which view of the controller this runnable shows.
    public final int id;
    public final Object target;

    public VisibilityRunnable(int n, Object controllerView) {
        this.id = n;
        this.target = controllerView;
    }

    @Override
    public final void run() {
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                throw null;
            }
            ((VodControllerView)this.target).binding.containerControls.setVisibility(View.VISIBLE);
        } else {
            ((VodControllerView)this.target).binding.viewOverlay.setVisibility(View.VISIBLE);
        }
    }
}
