/*
 * Forwards a tap on the AdultErrorView restore button to its listener's onRestore and does nothing
 * when no listener is set.
 */
package app.player.error;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestoreClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AdultErrorView view;

    @Override
    public Unit invoke(View it) {
        BaseErrorView.ErrorListener listener = this.view.getListener();
        if (listener != null) {
            listener.onRestore();
        }

        return Unit.INSTANCE;
    }

    public RestoreClickAction(AdultErrorView view) {
        // Declares arity 1 to match Function1.
        super(1);
        this.view = view;
    }
}
