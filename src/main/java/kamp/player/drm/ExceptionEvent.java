/*
 * Wraps an exception so that, as a k.a callback, it casts each received object to a and calls N
 * with it.
 */
package kamp.player.drm;

import g.d.a.c.d1.j;
import g.d.a.c.o1.k;
import g.d.a.c.z0.a;

public final class ExceptionEvent implements k.a {
    public final Exception exception;

    public ExceptionEvent(Exception exc) {
        this.exception = exc;
    }

    @Override
    public final void a(Object obj) {
        ((a) (j) obj).N(this.exception);
    }
}
