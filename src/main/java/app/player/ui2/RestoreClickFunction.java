package app.player.ui2;

import android.view.View;

import h2.Unit;
import h2.n.b.Function1;
import h2.n.c.Lambda;

public final class RestoreClickFunction extends Lambda implements Function1<View, Unit> {
    @Override
    public Unit h(final View view) {
        // Looked up on each call, so a listener set after construction is used; with no listener
        // set the click does nothing.
        final AlertListener listener = this.controller.listener;
        if (listener != null) {
            listener.onRetryClick();
        }
        return Unit.a;
    }

    public RestoreClickFunction(final CustomAlertView controller) {
        super(1);
        this.controller = controller;
    }

    public final CustomAlertView controller;
}
