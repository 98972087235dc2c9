package app.coroutine;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ends a fade-out: hides the view (GONE, so it gives up its space), then runs the next step if
 * one is given.
 */
public final class ViewGoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final View view;
    public final Function0<Unit> next;

    public ViewGoneAction(View view, Function0<Unit> next) {
        super(0);
        this.view = view;
        this.next = next;
    }

    @Override
    public Unit invoke() {
        this.view.setVisibility(View.GONE);
        if (this.next != null) {
            this.next.invoke();
        }
        return Unit.INSTANCE;
    }
}
