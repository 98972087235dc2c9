package app.player.ui.factory;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrorHandler extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Throwable, Unit> {
    public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

    public IgnoreErrorHandler() {
        super(1);
    }

    /**
     * Shared handler that discards every throwable and always returns Unit.INSTANCE.
     */
    @Override
    public Unit invoke(Throwable throwable) {
        return Unit.INSTANCE;
    }
}
