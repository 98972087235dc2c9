package app.lifecycle;

import c2.r.h;
import c2.r.m;
import c2.r.o;

import h2.n.c.Lambda;

/**
 * This holder is its own lifecycle owner; the registry is built from RegistryFactory and bound to
 * this holder.
 */
public final class LifecycleHolder implements m {
    public final h2.b registry = f2.a.u.a.O(new RegistryFactory());

    private final class RegistryFactory extends Lambda implements h2.n.b.a<o> {
        RegistryFactory() {
            super(0);
        }

        @Override
        public o invoke() {
            return new o(LifecycleHolder.this);
        }
    }

    @Override
    public final h getLifecycle() {
        return getRegistry();
    }

    public final o getRegistry() {
        return (o) this.registry.getValue();
    }

    public final void markCreated() {
        o lifecycleRegistry = getRegistry();
        // Every mark method passes the same setCurrentState string before setting its state.
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.CREATED);
    }

    /**
     * Sets CREATED exactly as markCreated does.
     */
    public final void markCreatedAgain() {
        o lifecycleRegistry = getRegistry();
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.CREATED);
    }

    public final void markDestroyed() {
        o lifecycleRegistry = getRegistry();
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.DESTROYED);
    }

    public final void markStarted() {
        o lifecycleRegistry = getRegistry();
        lifecycleRegistry.e("setCurrentState");
        lifecycleRegistry.h(h.b.STARTED);
    }
}
