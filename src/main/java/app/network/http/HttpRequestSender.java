/*
 * A callback-based HTTP contract: get and post take a URL, an HttpConfig and a ResponseCallback
 * that receives either an HttpResponse or a Throwable.
 */
package app.network.http;

import kotlin.jvm.internal.Intrinsics;

public interface HttpRequestSender {
    public interface ResponseCallback {
        void onFailure(Throwable throwable);

        void onSuccess(HttpResponse response);
    }

    /**
     * A stateless callback that does nothing with either outcome beyond rejecting null arguments,
     * shared through INSTANCE.
     */
    public static final class NoOpResponseCallback implements ResponseCallback {
            public static final NoOpResponseCallback INSTANCE = new NoOpResponseCallback();

            @Override
            public void onFailure(Throwable throwable) {
                Intrinsics.checkNotNullParameter(throwable, "throwable");
            }

            @Override
            public void onSuccess(HttpResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
            }
        }

    void get(String url, HttpConfig httpConfig, ResponseCallback callback);

    void post(String url, HttpConfig httpConfig, String body, ResponseCallback responseCallback);
}
