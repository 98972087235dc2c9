/*
 * Shared consumer that logs each received Throwable at debug level through Timber; any other
 * argument type throws ClassCastException.
 */
package app.broadcast.setting.dialog;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class ThrowableLogger implements Consumer {

    public static final ThrowableLogger INSTANCE = new ThrowableLogger();

    @Override
    public void accept(Object o) {
        Timber.d((Throwable) o);
    }
}
