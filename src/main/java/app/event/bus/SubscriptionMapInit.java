/*
 * Builds an empty ConcurrentHashMap from consumers to CompositeDisposable groups; RxBus passes
 * INSTANCE to a lazy initializer, which calls it once and keeps that map for later use.
 */
package app.event.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

public final class SubscriptionMapInit extends Lambda<ConcurrentHashMap<Consumer<?>, CompositeDisposable>> implements Function0<ConcurrentHashMap<Consumer<?>, CompositeDisposable>> {
    public static final SubscriptionMapInit INSTANCE = new SubscriptionMapInit();


    public SubscriptionMapInit() {
        super(0);
    }

    @Override
    public ConcurrentHashMap<Consumer<?>, CompositeDisposable> invoke() {
        return new ConcurrentHashMap<>();
    }
}
