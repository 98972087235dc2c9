/*
 * Forwards each notification result unchanged to the wrapped consumer; any exception the delegate
 * throws passes straight back to the caller.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class DelegatingResultConsumer implements Consumer<NotificationResults.MakeNotificationResult> {
    public final Consumer<NotificationResults.MakeNotificationResult> delegate;

    public DelegatingResultConsumer(Consumer<NotificationResults.MakeNotificationResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(NotificationResults.MakeNotificationResult value) throws Exception {
        delegate.accept(value);
    }
}
