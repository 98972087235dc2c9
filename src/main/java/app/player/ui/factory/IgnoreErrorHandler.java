package app.player.ui.factory;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends l implements h2.n.b.l<Throwable, Unit> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    /**
     * Shared handler that discards every throwable and always returns Unit.INSTANCE.
     */
    @Override
    public Unit h(Throwable throwable) {
        return Unit.INSTANCE;
    }
}
