/*
 * Provides one SharedInstance that is created lazily: the static instance field wraps
 * InstanceFactory in a Kotlin Lazy. The first getValue call runs invoke and builds the object, and
 * every later call returns that same object. Each instance carries a lock object that callers can
 * synchronize on.
 */
package app.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class SharedInstance {
    public static final Companion Companion = new Companion(null);
    /**
     * LazyKt.lazy without a mode argument uses synchronized initialization, so two threads reading
     * it first at once still get a single instance.
     */
    public static final kotlin.Lazy instance = kotlin.LazyKt.lazy(InstanceFactory.INSTANCE);
    public final Object lock = new Object();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public static final class InstanceFactory extends Lambda<SharedInstance> implements kotlin.jvm.functions.Function0<SharedInstance> {
        public static final InstanceFactory INSTANCE = new InstanceFactory();

        public InstanceFactory() {
            super(0);
        }

        @Override
        public SharedInstance invoke() {
            return new SharedInstance(null);
        }
    }

    public SharedInstance(DefaultConstructorMarker marker) {
    }
}
