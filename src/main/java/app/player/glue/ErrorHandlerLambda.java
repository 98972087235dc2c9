/*
 * Logs the throwable through Logger.e, then calls hideLoading on the owning presenter, so loading
 * is hidden after each reported error. Modes 0 and 1 run identical code.
 */
package app.player.glue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.player.util.Logger;

/**
 * Error callback for the player view's PlayerPresenter; owner must be that presenter.
 */
public final class ErrorHandlerLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final int mode;
    public final Object owner;

    /**
     * super(1) tells the Kotlin Lambda base class that the function takes one argument, the
     * throwable.
     */
    public ErrorHandlerLambda(int i, Object tvPlayerPresenter) {
        super(1);
        mode = i;
        owner = tvPlayerPresenter;
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        switch(mode) {
            case 0:
                // A null throwable fails this check before anything is logged or hidden.
                Intrinsics.checkNotNullParameter(throwable, "it");
                Logger.e(throwable);
                ((PlayerPresenter) owner).hideLoading();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "it");
                Logger.e(throwable);
                ((PlayerPresenter) owner).hideLoading();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
