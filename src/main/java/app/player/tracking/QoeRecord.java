/*
 * Describes one QoE report and turns it into an HTTP request. Basic holds the url, the event name
 * and three optional values, and compares and hashes by all five. buildRequest puts the values
 * into a JSON body that is POSTed to url with a Logger-Type header. PlaybackQoeTracker creates one
 * record per measured event and hands the request to SendJob.
 */
package app.player.tracking;

import app.http.request.HttpRequest;
import app.network.url.UrlBuilder;
import app.player.util.Logger;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public abstract class QoeRecord {
    /**
     * Immutable report in which url and event must be non-null and the other three fields may be
     * null.
     */
    public static final class Basic extends QoeRecord {
        public final String url;
        public final String event;
        public final String numeric1;
        public final String literal1;
        public final String resolution;

        public Basic(String url, String event, String numeric1, String literal1, String resolution) {
            super();
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(event, "event");
            this.url = url;
            this.event = event;
            this.numeric1 = numeric1;
            this.literal1 = literal1;
            this.resolution = resolution;
        }

        public HttpRequest buildRequest() {
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Logger-Type", "syrinia/qoe");
            UrlBuilder.Builder builder = new UrlBuilder.Builder();
            builder.setHost(this.url);
            // The url only sets the host and no query parameters are added, because the values
            // travel in the body.
            UrlBuilder urlBuilder = builder.build();
            Map params = new HashMap<>();
            params.put("event", this.event);
            String numericValue = this.numeric1;
            // Null values are left out of the map, so Gson writes no key for them; e.g. event seek
            // with numeric1 "820" gives a body holding only the keys event and n1.
            if (numericValue != null) {
                params.put("n1", numericValue);
            }
            String literalValue = this.literal1;
            if (literalValue != null) {
                params.put("l1", literalValue);
            }
            String resolutionValue = this.resolution;
            if (resolutionValue != null) {
                params.put("rslu", resolutionValue);
            }
            // A new Gson serializes the raw map on each call, and the body is logged before the
            // request is built.
            String body = new Gson().toJson(params);
            Logger.log("[QOE]: body=" + body);
            HttpRequest.Builder requestBuilder = HttpRequest.RequestFactory.builder(urlBuilder.build());
            requestBuilder.setHeaders(headers);
            Intrinsics.checkNotNullExpressionValue(body, "body");
            requestBuilder.setBody(body);
            // The method is set to POST here; the request is only built, and executing it is left
            // to the caller.
            requestBuilder.setMethod("POST");
            return requestBuilder.build();
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Basic) {
                    Basic other = (Basic) o;
                    if (Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.event, other.event) && Intrinsics.areEqual(this.numeric1, other.numeric1) && Intrinsics.areEqual(this.literal1, other.literal1) && Intrinsics.areEqual(this.resolution, other.resolution)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String url = this.url;
            // Folds the five fields with multiplier 31 and counts null as 0, matching equals field
            // for field.
            int h = (url != null ? url.hashCode() : 0) * 31;
            String event = this.event;
            int h1 = (h + (event != null ? event.hashCode() : 0)) * 31;
            String numeric1 = this.numeric1;
            int h2 = (h1 + (numeric1 != null ? numeric1.hashCode() : 0)) * 31;
            String literal1 = this.literal1;
            int h3 = (h2 + (literal1 != null ? literal1.hashCode() : 0)) * 31;
            String resolution = this.resolution;
            return h3 + (resolution != null ? resolution.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "QOE(url=" + this.url + ", event=" + this.event + ", numeric1=" + this.numeric1 + ", literal1=" + this.literal1
                    + ", resolution=" + this.resolution + ")";
        }
    }
}
