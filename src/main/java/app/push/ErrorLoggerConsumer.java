/*
 * Logs each received value as a Timber error; anything that is not a Throwable fails the cast.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class ErrorLoggerConsumer implements Consumer {

    public static final ErrorLoggerConsumer INSTANCE = new ErrorLoggerConsumer();

    @Override
    public void accept(Object t) {
        timber.log.Timber.e((Throwable) t);
    }
}
