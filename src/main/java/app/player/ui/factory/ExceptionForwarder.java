package app.player.ui.factory;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class ExceptionForwarder extends l implements h2.n.b.l<Exception, Unit> {
    public final h2.n.b.l callback;

    public ExceptionForwarder(h2.n.b.l callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Passes the exception to callback unchanged, discards its result and returns Unit.INSTANCE.
     */
    @Override
    public Unit h(Exception exc) {
        this.callback.h(exc);
        return Unit.INSTANCE;
    }
}
