package app.push;

import f2.a.s.b;

public final class ErrorLoggerConsumer implements b {

    public static final ErrorLoggerConsumer INSTANCE = new ErrorLoggerConsumer();

    @Override
    public void d(Object t) {
        // The cast fails with ClassCastException unless the value is a Throwable.
        m2.a.a.d((Throwable) t);
    }
}
