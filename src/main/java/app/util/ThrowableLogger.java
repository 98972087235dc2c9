/*
 * Shared RxJava error consumer that only logs each Throwable through Timber at error level.
 */
package app.util;

import io.reactivex.functions.Consumer;

public final class ThrowableLogger implements Consumer<Throwable> {

    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void accept(Throwable th) {
        timber.log.Timber.e(th);
    }
}
