package app.auth;

import com.kakao.playball.domain.model.user.TalkAccount;

import f2.a.s.b;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Exposes the given consumer as a Function1 that forwards each TalkAccount to its d method and
 * returns Unit.
 */
public final class TalkAccountConsumer extends FunctionReferenceImpl implements Function1<TalkAccount, Unit> {

    public TalkAccountConsumer(b<TalkAccount> consumer) {
        super(1, consumer, b.class, "accept", "accept(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Unit invoke(TalkAccount talkAccount) {
        try {
            ((b) this.receiver).d(talkAccount);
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
