package app.push;

import f2.a.s.b;

public final class DelegatingResultConsumer implements b<NotificationResults.MakeNotificationResult> {
    public final b<NotificationResults.MakeNotificationResult> delegate;

    public DelegatingResultConsumer(b<NotificationResults.MakeNotificationResult> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void d(NotificationResults.MakeNotificationResult value) throws Exception {
        // Forwards each value unchanged, null included, and lets the delegate's exceptions reach
        // the caller.
        delegate.d(value);
    }
}
