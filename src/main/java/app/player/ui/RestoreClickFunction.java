/*
 * A one-argument Kotlin function used as a click handler: invoking it with a view calls
 * onRetryClick on the CustomAlertView's listener, if set, and returns Unit.
 */
package app.player.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreClickFunction extends Lambda<Unit> implements Function1<View, Unit> {
    @Override
    public Unit invoke(final View view) {
        final AlertListener listener = this.controller.listener;
        if (listener != null) {
            listener.onRetryClick();
        }
        return Unit.INSTANCE;
    }

    public RestoreClickFunction(final CustomAlertView controller) {
        super(1);
        this.controller = controller;
    }

    public final CustomAlertView controller;
}
