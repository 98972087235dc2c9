/*
 * Assembles a request url from a host, an optional path, query parameters and {name} path
 * placeholders. These are gathered through the nested Builder and rendered by build(). build joins
 * host and path, moves any query already present in them into queryParams, and appends the query
 * with url-encoded values. It then substitutes path parameters and checks the result against an
 * http or https url pattern. It throws UrlBuilderException when the host is empty or the result
 * fails the pattern. The UrlBuilder holds the Builder's own two maps, so later Builder puts show
 * up in it, and build() writes into them too.
 */
package app.network.url;

import android.net.Uri;

import com.kakao.tv.net.url.UrlBuilderException;

import app.player.util.Logger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class UrlBuilder {
    public final String host;
    public final String path;
    public final HashMap<String, Object> pathParams;
    public final LinkedHashMap<String, Object> queryParams;

    public static final class Builder {
        public String host;
        public String path;
        public HashMap<String, Object> pathParams = new HashMap<>();
        /**
         * LinkedHashMap keeps insertion order, which sets the order of pairs in the query string.
         * Putting an existing key again replaces its value but keeps its first position.
         */
        public LinkedHashMap<String, Object> queryParams = new LinkedHashMap<>();

        public final UrlBuilder build() {
            return new UrlBuilder(this, null);
        }

        public final Builder setHost(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            host = value;
            return this;
        }

        public final Builder setPath(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            path = value;
            return this;
        }

        public final Builder putPathParam(String key, Object o) {
            Intrinsics.checkNotNullParameter(key, "key");
            // A null value is stored as the string "null", so it appears literally wherever the
            // placeholder stood.
            Object value = o == null ? "null" : o;
            pathParams.put(key, value);
            return this;
        }

        public final Builder putQueryParam(String key, Object o) {
            Intrinsics.checkNotNullParameter(key, "key");
            // Null becomes "null" here too, which renders as key=null in the query.
            Object value = o == null ? "null" : o;
            queryParams.put(key, value);
            return this;
        }
    }

    public UrlBuilder(Builder builder, DefaultConstructorMarker marker) {
        host = builder.host;
        path = builder.path;
        pathParams = builder.pathParams;
        queryParams = builder.queryParams;
    }

    public final String build() {
        StringBuilder queryBuilder = new StringBuilder();
        String str = host;
        // An empty or unset host fails before anything else is built.
        if (str == null || str.length() == 0) {
            throw new UrlBuilderException("host must not be null!!");
        }
        queryBuilder.append(host);
        String pathValue = path;
        if (!(pathValue == null || pathValue.length() == 0)) {
            queryBuilder.append(path);
        }
        String baseUrl = queryBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "queryBuilder.toString()");
        // Query parameters already present in host/path are moved into queryParams
        if (baseUrl.contains("?")) {
            // The rebuilt base keeps only the scheme, host and path, so a port or fragment in the
            // original string is dropped.
            Uri uri = Uri.parse(queryBuilder.toString());
            queryBuilder = new StringBuilder();
            Intrinsics.checkNotNullExpressionValue(uri, "uri");
            queryBuilder.append(uri.getScheme());
            queryBuilder.append("://");
            queryBuilder.append(uri.getHost());
            queryBuilder.append(uri.getPath());
            for (String key : uri.getQueryParameterNames()) {
                String queryParameter = uri.getQueryParameter(key);
                if (queryParameter != null) {
                    Map params = queryParams;
                    Intrinsics.checkNotNullExpressionValue(key, "key");
                    params.put(key, queryParameter);
                }
            }
        }
        boolean first = true;
        if (!queryParams.isEmpty()) {
            queryBuilder.append("?");
            for (String key : queryParams.keySet()) {
                if (first) {
                    first = false;
                } else {
                    queryBuilder.append("&");
                }
                queryBuilder.append(key);
                queryBuilder.append("=");
                // Values go through String.valueOf, so an object's toString is used. Keys are not
                // encoded, and values are: "a b" becomes "a+b". An empty value leaves just "key=".
                String value = String.valueOf(queryParams.get(key));
                if (!(value.length() == 0)) {
                    try {
                        queryBuilder.append(URLEncoder.encode(value, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is a charset every Java platform must support, so this branch only
                        // logs, and the pair stays as "key=".
                        Logger.e((Throwable)e);
                    }
                }
            }
        }
        String url = queryBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(url, "queryBuilder.toString()");
        // Placeholders are replaced after the query is encoded, so path values go in as raw text,
        // and every occurrence is replaced, including any in the query. For path "/clip/{id}" with
        // id 42, the url gets "/clip/42".
        for (String key : pathParams.keySet()) {
            String value = String.valueOf(pathParams.get(key));
            url = url.replace("{" + key + "}", value);
        }
        // Accepts only http or https urls whose host has no colon, slash or whitespace, with an
        // optional :port and no whitespace elsewhere. Anything else, such as an ftp url or a host
        // containing a space, throws.
        if (Pattern.compile("^(http|https?):\\/\\/([^:\\/\\s]+)(:([^\\/]*))?((\\/[^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$").matcher(url).matches()) {
            return url;
        }
        throw new UrlBuilderException("not request url pattern.");
    }
}
