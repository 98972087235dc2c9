/*
 * Logs each received value through Timber as an error; the value must be a Throwable.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class ErrorLogger implements Consumer {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void accept(Object o) {
        timber.log.Timber.e((Throwable) o);
    }
}
