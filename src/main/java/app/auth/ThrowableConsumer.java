package app.auth;

import f2.a.s.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes the given consumer as a Function1 that forwards each Throwable to its d method and
 * returns Unit.
 */
public final class ThrowableConsumer extends FunctionReferenceImpl implements Function1<Throwable, Unit> {

    public ThrowableConsumer(b<Throwable> consumer) {
        super(1, consumer, b.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(Throwable th) {
        try {
            ((b) this.receiver).d(th);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw only satisfies Java's rule that every path
            // returns or throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from the consumer without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
