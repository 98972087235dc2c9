/*
 * Turns a click on an error view into a single ErrorListener callback, chosen by the id fixed at
 * construction. Each invoke reads the listener from the NormalErrorView again, so whichever
 * listener is set at click time is the one called. The view argument is only checked for null and
 * is otherwise unused.
 */
package app.player.error;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Maps ids to NormalErrorView listener callbacks: 0 close, 1 restore, 2 retry, 3 mini retry. Other ids
 * throw a NullPointerException.
 */
public final class ListenerClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    // Selects which listener callback this instance invokes.
    public final int id;
    /**
     * Stored as Object and cast to NormalErrorView on each invoke, so a target of another type
     * fails with ClassCastException only when clicked.
     */
    public final Object target;

    public ListenerClickLambda(int n, Object normalErrorView) {
        // Arity 1 matches the single View parameter of Function1.
        super(1);
        this.id = n;
        this.target = normalErrorView;
    }

    @Override
    public final Unit invoke(View view) {
        int n = this.id;
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        throw null;
                    }
                    // A null view throws here, before the listener is looked up, so no callback
                    // runs for it.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    // Each callback is skipped when no listener is set, and no callback receives
                    // the clicked view itself.
                    BaseErrorView.ErrorListener listener = ((NormalErrorView)this.target).getListener();
                    if (listener != null) {
                        listener.onMiniRetry();
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                    BaseErrorView.ErrorListener listener = ((NormalErrorView)this.target).getListener();
                    if (listener != null) {
                        listener.onRetry();
                    }
                }
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                BaseErrorView.ErrorListener listener = ((NormalErrorView)this.target).getListener();
                if (listener != null) {
                    listener.onRestore();
                }
            }
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
            BaseErrorView.ErrorListener listener = ((NormalErrorView)this.target).getListener();
            if (listener != null) {
                listener.onClose();
            }
        }
        // Callers receive only Unit, so a click's outcome is never reported back.
        return Unit.INSTANCE;
    }
}
