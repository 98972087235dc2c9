package app.event.bus;

import f2.a.s.b;

import h2.n.c.l;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives RxBus an empty ConcurrentHashMap for subscriptions, so the map can be used from several
 * threads at once.
 */
public final class SubscriptionMapInit extends l implements h2.n.b.a<ConcurrentHashMap<b<?>, f2.a.r.b>> {
    public static final SubscriptionMapInit INSTANCE = new SubscriptionMapInit();


    public SubscriptionMapInit() {
        super(0);
    }

    @Override
    public ConcurrentHashMap<b<?>, f2.a.r.b> invoke() {
        return new ConcurrentHashMap<>();
    }
}
