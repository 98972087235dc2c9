/*
 * Supplies a new PublishSubject of objects each time it is invoked; RxBus gives INSTANCE to a lazy
 * initializer, so the subject is made on first use.
 */
package app.event.bus;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PublisherInit extends Lambda<PublishSubject<Object>> implements Function0<PublishSubject<Object>> {
    public static final PublisherInit INSTANCE = new PublisherInit();


    public PublisherInit() {
        super(0);
    }

    @Override
    public PublishSubject<Object> invoke() {
        return PublishSubject.create();
    }
}
