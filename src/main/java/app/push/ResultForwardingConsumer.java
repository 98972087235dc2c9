/*
 * Passes every notification result as is to the wrapped consumer; exceptions the delegate throws
 * propagate to whoever called accept.
 */
package app.push;

import io.reactivex.functions.Consumer;

public final class ResultForwardingConsumer implements Consumer<NotificationResults.MakeNotificationResult> {
    public final Consumer<NotificationResults.MakeNotificationResult> delegate;

    public ResultForwardingConsumer(Consumer<NotificationResults.MakeNotificationResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(NotificationResults.MakeNotificationResult result) throws Exception {
        delegate.accept(result);
    }
}
