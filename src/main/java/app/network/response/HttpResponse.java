/*
 * Holds the result of one HTTP exchange: the request that produced it, the status code, headers,
 * cookies and raw body bytes, all fixed at construction. It also decodes the body as text and
 * tests the status code.
 */
package app.network.response;

import app.http.request.HttpRequest;

import java.net.HttpCookie;
import java.util.List;
import java.util.Map;

public final class HttpResponse {
    public final List<HttpCookie> cookies;
    public final Map<String, String> headers;
    public final byte[] body;
    public final HttpRequest request;
    public final int statusCode;

    public HttpResponse(HttpRequest request, int statusCode, Map<String, String> headers, List<HttpCookie> cookies, byte[] body) {
        this.request = request;
        this.statusCode = statusCode;
        this.headers = headers;
        this.cookies = cookies;
        this.body = body;
    }

    public final String getBodyString() {
        byte[] bytes = body;
        // Decodes the body bytes as UTF-8. A null body makes the String constructor throw
        // NullPointerException.
        return new String(bytes, kotlin.text.Charsets.UTF_8);
    }

    public final boolean isSuccessful() {
        int i = this.statusCode;
        // Only 2xx codes count as success: 200 and 299 pass, while 199 and 300 fail.
        return 200 <= i && 299 >= i;
    }
}
