package app.push;

import f2.a.s.b;

public final class ErrorLogger implements b {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public void d(Object o) {
        // Input must be a Throwable; anything else throws ClassCastException.
        m2.a.a.d((Throwable) o);
    }
}
