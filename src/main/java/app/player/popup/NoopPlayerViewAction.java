/*
 * Kotlin one-argument function over a player view that does nothing and returns Unit; INSTANCE is
 * one shared copy for callers.
 */
package app.player.popup;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Player view callback that ignores the view it gets.
public final class NoopPlayerViewAction extends Lambda<Unit> implements Function1<SyriNiaPlayerView, Unit> {
    public static final NoopPlayerViewAction INSTANCE = new NoopPlayerViewAction();

    public NoopPlayerViewAction() {
        // Arity 1 for the Kotlin Lambda base class.
        super(1);
    }

    @Override
    public Unit invoke(SyriNiaPlayerView o) {
        return Unit.INSTANCE;
    }
}
