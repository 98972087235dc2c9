/*
 * Holds request settings for an HttpRequestSender call: connect and read timeouts, plus a header
 * map built through HttpConfigBuilder.
 */
package app.network.http;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class HttpConfig {
    public int connectTimeout;
    public HashMap<String, String> headers;
    public int readTimeout;

    public HttpConfig(HttpConfigBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Both timeouts are set to 5000 here whatever the builder holds; they stay public and can
        // be changed afterwards.
        this.connectTimeout = 5000;
        this.readTimeout = 5000;
        this.headers = builder.headers;
    }

    public static final class HttpConfigBuilder {
        public HashMap<String, String> headers = new HashMap<>();

        public final HttpConfigBuilder setHeaders(Map<String, String> headers) {
            Intrinsics.checkNotNullParameter(headers, "value");
            this.headers.clear();
            // Clears before copying, so each call replaces the earlier headers instead of merging
            // with them.
            this.headers.putAll(headers);
            return this;
        }
    }
}
