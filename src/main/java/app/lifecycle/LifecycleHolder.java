/*
 * Acts as a LifecycleOwner whose LifecycleRegistry is built on first use, with the holder itself
 * as owner, and then reused. Callers drive the lifecycle with the mark methods. markCreated and
 * markCreatedAgain both set CREATED, markStarted sets STARTED, and markDestroyed sets DESTROYED.
 * Each call reads the registry through getRegistry, so whichever method runs first creates it.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LifecycleHolder implements LifecycleOwner {
    /**
     * The default Kotlin lazy mode is synchronized, so the registry is made only once even if two
     * threads touch it first.
     */
    public final Lazy registry = kotlin.LazyKt.lazy(new RegistryFactory());

    private final class RegistryFactory extends Lambda<LifecycleRegistry> implements Function0<LifecycleRegistry> {
        RegistryFactory() {
            super(0);
        }

        @Override
        public LifecycleRegistry invoke() {
            return new LifecycleRegistry(LifecycleHolder.this);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return getRegistry();
    }

    public final LifecycleRegistry getRegistry() {
        return (LifecycleRegistry) this.registry.getValue();
    }

    public final void markCreated() {
        LifecycleRegistry lifecycleRegistry = getRegistry();
        // Observers receive lifecycle events for each step between the old state and the new one.
        // Moving from INITIALIZED to CREATED dispatches ON_CREATE; moving from STARTED back to
        // CREATED dispatches ON_STOP.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public final void markCreatedAgain() {
        LifecycleRegistry lifecycleRegistry = getRegistry();
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public final void markDestroyed() {
        LifecycleRegistry lifecycleRegistry = getRegistry();
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    public final void markStarted() {
        LifecycleRegistry lifecycleRegistry = getRegistry();
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }
}
