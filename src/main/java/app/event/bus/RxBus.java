/*
 * Static event bus built on one lazily created PublishSubject: post pushes any event into it, and
 * observe returns a view filtered by class. Because a PublishSubject does not replay, observers
 * only receive events posted after they subscribe.
 */
package app.event.bus;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;

/**
 * RxBus is a static event bus for observing and posting events
 */
public final class RxBus {
    public static final RxBus instance = null;

    public static final Lazy subscriptions = kotlin.LazyKt.lazy(SubscriptionMapInit.INSTANCE);
    public static final Lazy publisher = kotlin.LazyKt.lazy(PublisherInit.INSTANCE);


    public static final <T> Observable<T> observe(@NonNull Class<T> type) {
        // ofType keeps instances of the given class, so subclass events reach a superclass
        // observer too.
        Observable<T> observable = ((PublishSubject<?>) publisher.getValue()).ofType(type);
        return observable;
    }


    public static final <T> void post(@NonNull T event) {
        PublishSubject<Object> publisher = (PublishSubject<Object>) RxBus.publisher.getValue();
        publisher.onNext(event);
    }

}
