package app.event.bus;

import androidx.annotation.NonNull;

import f2.a.k;

import h2.b;

/**
 * RxBus is a static event bus for observing and posting events
 */
public final class RxBus {
    public static final RxBus instance = null;

    /**
     * Built from the Init objects: SubscriptionMapInit gives a ConcurrentHashMap, and
     * PublisherInit gives the publisher.
     */
    public static final b subscriptions = f2.a.u.a.O(SubscriptionMapInit.INSTANCE);
    public static final b publisher = f2.a.u.a.O(PublisherInit.INSTANCE);


    public static final <T> k<T> observe(@NonNull Class<T> type) {
        k<T> observable = ((f2.a.w.a) publisher.getValue()).f(type);
        return observable;
    }


    public static final <T> void post(@NonNull T event) {
        f2.a.w.a publisher = (f2.a.w.a) RxBus.publisher.getValue();
        // Posting goes through the same static publisher that observe() reads from.
        publisher.d(event);
    }

}
