/*
 * Forwards a click on any view to the CustomAlertView's AlertListener as onCloseClick; when that
 * listener is null the click is ignored.
 */
package app.player.ui;

import android.view.View;

public final class ControllerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        final AlertListener listener = this.controller.listener;
        if (listener != null) {
            listener.onCloseClick();
        }
    }

    public ControllerClickListener(final CustomAlertView controller) {
        super();
        this.controller = controller;
    }

    public final CustomAlertView controller;
}
