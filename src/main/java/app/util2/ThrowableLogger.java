package app.util2;

import f2.a.s.Consumer;

/**
 * Shared error consumer that only logs the error.
 */
public final class ThrowableLogger implements Consumer<Throwable> {

    public static final ThrowableLogger instance = new ThrowableLogger();

    @Override
    public void d(Throwable th) {
        m2.a.a.d(th);
    }
}
