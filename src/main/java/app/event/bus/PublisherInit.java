package app.event.bus;

import h2.n.c.l;

/**
 * Each call to invoke() creates a new publisher for RxBus.
 */
public final class PublisherInit extends l implements h2.n.b.a<f2.a.w.a<Object>> {
    public static final PublisherInit INSTANCE = new PublisherInit();


    public PublisherInit() {
        super(0);
    }

    @Override
    public f2.a.w.a<Object> invoke() {
        return new f2.a.w.a<>();
    }
}
