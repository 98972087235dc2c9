/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, calling it with each item and discarding its
 * return value.
 */
package app.util;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LambdaConsumer<T> implements Consumer<T> {
    public final kotlin.jvm.functions.Function1 function;

    public LambdaConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        this.function.invoke(t);
    }
}
