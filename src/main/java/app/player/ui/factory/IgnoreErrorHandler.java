package app.player.ui.factory;

import h2.g_2;
import h2.n.c.l;

public final class IgnoreErrorHandler extends l implements h2.n.b.l<Throwable, g_2> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    /**
     * Shared handler that discards every throwable and always returns g_2.a.
     */
    @Override
    public g_2 h(Throwable throwable) {
        return g_2.a;
    }
}
