/*
 * Adapts an RxJava Consumer of TalkAccount to a Kotlin Function1, so the consumer can be passed
 * where a Kotlin callback is expected.
 */
package app.auth;

import com.kakao.playball.domain.model.user.TalkAccount;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TalkAccountConsumer implements Function1<TalkAccount, Unit> {

    private final Consumer receiver;

    public TalkAccountConsumer(Consumer<TalkAccount> consumer) {
        this.receiver = consumer;
    }

    @Override
    public Unit invoke(TalkAccount talkAccount) {
        try {
            this.receiver.accept(talkAccount);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Consumer.accept declares checked exceptions. The same throwable is rethrown, not
            // wrapped, because the cast to T is erased at runtime; the RuntimeException return
            // type only lets the call sit after throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from the consumer without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
