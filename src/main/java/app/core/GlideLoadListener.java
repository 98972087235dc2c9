package app.core;

import com.bumptech.glide.load.engine.GlideException;

import g.c.a.o.a;

/**
 * Forwards load exceptions to the wrapped callback; neither callback claims the event.
 */
public final class GlideLoadListener implements g.c.a.s.f {
    public final h2.n.b.l<Exception, h2.g_2> listener;

    public GlideLoadListener(h2.n.b.l<? super Exception, h2.g_2> listener) {
        // The cast only narrows the wildcard; the listener is only ever given GlideException
        // values.
        this.listener = (h2.n.b.l<Exception, h2.g_2>) listener;
    }

    @Override
    public boolean g(Object result,
                     Object model,
                     g.c.a.s.k.i target,
                     a dataSource,
                     boolean firstResult) {
        // False leaves the event to default handling.
        return false;
    }

    @Override
    public boolean m(GlideException glideException,
                     Object model,
                     g.c.a.s.k.i target,
                     boolean firstResult) {
        listener.h(glideException);
        return false;
    }
}
