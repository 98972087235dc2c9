package app.push;

import f2.a.s.b;

public final class ResultForwardingConsumer implements b<NotificationResults.MakeNotificationResult> {
    public final b<NotificationResults.MakeNotificationResult> delegate;

    public ResultForwardingConsumer(b<NotificationResults.MakeNotificationResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void d(NotificationResults.MakeNotificationResult result) throws Exception {
        // Hands every result, null included, to the delegate; its exceptions propagate to the
        // caller.
        delegate.d(result);
    }
}
