/*
 * Error consumer that ignores the Throwable it receives and passes the stored file to the wrapped
 * consumer. Any exception from that consumer propagates to the caller.
 */
package app.util;

import io.reactivex.functions.Consumer;

import java.io.File;

public final class ConsumerWithFile implements Consumer<Throwable> {
    public final Consumer consumer;
    public final File file;

    public ConsumerWithFile(final Consumer consumer, final File file) {
        this.consumer = consumer;
        this.file = file;
    }

    @Override
    public final void accept(final Throwable t) throws Exception {
        this.consumer.accept(this.file);
    }
}
