/*
 * Adapts an RxJava Consumer of Throwable to a Kotlin Function1, so an Rx error consumer can be
 * used as a Kotlin error callback.
 */
package app.auth;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableConsumer implements Function1<Throwable, Unit> {

    private final Consumer receiver;

    public ThrowableConsumer(Consumer<Throwable> consumer) {
        this.receiver = consumer;
    }

    @Override
    public Unit invoke(Throwable th) {
        try {
            this.receiver.accept(th);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The consumer's own exception goes out unchanged, not wrapped, even when it is
            // checked, because the generic cast is erased.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from the consumer without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
