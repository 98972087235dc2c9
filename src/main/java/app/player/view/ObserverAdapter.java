package app.player.view;

import c2.r.v;

import h2.n.b.Function1;

/**
 * Forwards every value, including null, unchanged to the wrapped function.
 */
public final class ObserverAdapter implements v {

    public final Function1 function;

    @Override
    public final void d(Object p) {
        function.invoke(p);
    }

    public ObserverAdapter(Function1 function) {
        this.function = function;
    }

}
