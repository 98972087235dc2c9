/*
 * Wraps a one-argument callback as a Kotlin function taking an Exception, so code expecting an
 * exception handler that returns Unit can use any callback.
 */
package app.player.ui.factory;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExceptionForwarder extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Exception, Unit> {
    public final kotlin.jvm.functions.Function1 callback;

    public ExceptionForwarder(kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Passes the exception to callback unchanged, discards its result and returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke(Exception exc) {
        // With a null callback the call does nothing but still returns Unit.
        if (this.callback != null) {
            this.callback.invoke(exc);
        }
        return Unit.INSTANCE;
    }
}
