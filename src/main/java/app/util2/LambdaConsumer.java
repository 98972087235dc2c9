package app.util2;

import f2.a.s.Consumer;

/**
 * Passes each value to function and drops the result.
 */
public final class LambdaConsumer<T> implements Consumer<T> {
    public final h2.n.b.l function;

    public LambdaConsumer(h2.n.b.l function) {
        this.function = function;
    }

    @Override
    public final void d(T t) {
        this.function.h(t);
    }
}
