/*
 * An immutable HTTP response value with headers, status code and body text, compared and hashed on
 * all three fields.
 */
package app.network.http;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class HttpResponse {
    public final Map<String, String> headers;
    public final int statusCode;
    public final String bodyString;

    /**
     * headers and bodyString must be non-null, so a missing body has to be passed as a string
     * value; statusCode is stored unchecked.
     */
    public HttpResponse(Map<String, String> headers, int statusCode, String bodyString) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(bodyString, "bodyString");
        this.headers = headers;
        this.statusCode = statusCode;
        this.bodyString = bodyString;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HttpResponse) {
                HttpResponse httpResponse = (HttpResponse) other;
                // Maps compare by their entries through areEqual, so two responses with equal
                // header contents, status and body are equal.
                return Intrinsics.areEqual(this.headers, httpResponse.headers) && this.statusCode == httpResponse.statusCode && Intrinsics.areEqual(this.bodyString, httpResponse.bodyString);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Map<String, String> headers = this.headers;
        int bodyHash = 0;
        // Computes (headersHash*31 + statusCode)*31 + bodyHash; an empty header map (hash 0) and
        // status 200 give 6200 + bodyHash.
        int result = (((headers != null ? headers.hashCode() : 0) * 31) + this.statusCode) * 31;
        String bodyString = this.bodyString;
        if (bodyString != null) {
            bodyHash = bodyString.hashCode();
        }
        return result + bodyHash;
    }

    @Override
    public String toString() {
        return "AdResponse(headers=" + this.headers + ", statusCode=" + this.statusCode + ", bodyString=" + this.bodyString + ")";
    }
}
