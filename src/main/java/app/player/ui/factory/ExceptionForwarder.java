package app.player.ui.factory;

import h2.g_2;
import h2.n.c.l;

public final class ExceptionForwarder extends l implements h2.n.b.l<Exception, g_2> {
    public final h2.n.b.l callback;

    public ExceptionForwarder(h2.n.b.l callback) {
        super(1);
        this.callback = callback;
    }

    /**
     * Passes the exception to callback unchanged, discards its result and returns g_2.a.
     */
    @Override
    public g_2 h(Exception exc) {
        this.callback.h(exc);
        return g_2.a;
    }
}
