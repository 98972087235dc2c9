/*
 * Assembles a request URL string from a base made of scheme and domain, an optional path, ordered
 * query parameters and named path placeholders, then checks the result against URL_PATTERN. The
 * nested Builder collects the parts, and build() hands its maps over by reference. toUriString
 * joins base and path and folds any query already written into them into the query map. It then
 * appends key=value pairs URL-encoded as UTF-8 and replaces each "{key}" with its value. It throws
 * UrlBuilderException when the host is empty or the result does not match.
 */
package com.kakao.tv.player.network.url;

import android.net.Uri;
import android.text.TextUtils;

import com.kakao.tv.player.utils.PlayerLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlBuilder {
    /**
     * Only http or https URLs with a whitespace-free host match, so the scheme must be part of
     * host, since toUriString writes host first.
     */
    public static final String URL_PATTERN = "^(https?):\\/\\/([^:\\/\\s]+)(:([^\\/]*))?((\\/[^\\s/\\/]+)*)?\\/?([^#\\s\\?]*)(\\?([^#\\s]*))?(#(\\w*))?$";

    public String host;
    public String path;

    public Map<String, Object> pathMap = new HashMap<>();
    public LinkedHashMap<String, Object> queryMap = new LinkedHashMap<>();

    public static UrlBuilder.Builder builder() {
        return new UrlBuilder.Builder();
    }

    /**
     * A null value is dropped rather than stored, so an earlier value for the same key stays in
     * place; the map is created lazily because the constructor may have set it to null.
     */
    public void addQuery(String key, Object value) {
        if (queryMap == null) {
            queryMap = new LinkedHashMap<>();
        }
        if (value != null) {
            queryMap.put(key, value);
        }
    }

    public String toUriString() {
        final StringBuilder sb = new StringBuilder();

        // protocol 과 domain 처리.
        if (TextUtils.isEmpty(host)) {
            throw new UrlBuilderException("host must not be null!!");
        }
        sb.append(host);

        // path 처리.
        if (!TextUtils.isEmpty(path)) {
            sb.append(path);
        }

        // query 처리.
        if (sb.toString().contains("?")) {
            // 파라미터가 있으면 query map 에 같이 넣어준다
            final Uri uri = Uri.parse(sb.toString());
            sb.setLength(0);
            sb.append(uri.getScheme());
            sb.append("://");
            sb.append(uri.getHost());
            sb.append(uri.getPath());

            if (queryMap == null) {
                queryMap = new LinkedHashMap<>();
            }
            for (String key : uri.getQueryParameterNames()) {
                queryMap.put(key, uri.getQueryParameter(key));
            }
        }

        if (queryMap != null && !queryMap.isEmpty()) {
            sb.append("?");
            boolean first = true;
            // Pairs are written in insertion order, separated by "&"; values go through
            // URLEncoder, so a space becomes "+" and "&" becomes "%26".
            for (String key: queryMap.keySet()) {
                if (first) {
                    first = false;
                } else {
                    sb.append("&");
                }
                if (queryMap.get(key) != null) {
                    try {
                        sb.append(key);
                        sb.append("=");
                        sb.append(URLEncoder.encode(TextUtils.isEmpty(String.valueOf(queryMap.get(key))) ? "" : String.valueOf(queryMap.get(key)), "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // If encoding fails, the key and "=" are already written, so that pair
                        // ends up with an empty value.
                        PlayerLog.e(e);
                    }
                } else {
                    //엄연히 말하자면 {1: null}과 {}은 다름. 매개변수가 넘어온것과 안넘어온것.
                    sb.append(key);
                    sb.append("=");
                }
            }
        }

        String urlString = sb.toString();

        // path variable replace
        if (pathMap != null && !pathMap.isEmpty()) {
            // Replacement runs on the finished string after encoding, so each value is inserted as
            // String.valueOf gives it, and a null value becomes the text "null". Example: path
            // "/clip/{id}" with pathVariable("id", 42) yields "/clip/42".
            for (String key : pathMap.keySet()) {
                urlString = urlString.replace("{" + key + "}", String.valueOf(pathMap.get(key)));
            }
        }

        // check pattern
        final Pattern uriPattern = Pattern.compile(URL_PATTERN);
        final Matcher m = uriPattern.matcher(urlString);

        if (!m.matches()) {
            throw new UrlBuilderException("not request url pattern.");
        }

        return urlString;
    }

    private UrlBuilder(UrlBuilder.Builder builder) {
        host = builder.host;
        path = builder.path;
        // The builder's maps are assigned, not copied, and stay null if no pathVariable or query
        // call was made; they replace the field initializers, which is why addQuery and
        // toUriString check for null.
        pathMap = builder.pathMap;
        queryMap = builder.queryMap;
    }

    /**
     * Each setter returns this so calls chain; build() accepts any subset of parts, and an empty
     * host only fails later in toUriString.
     */
    public static class Builder {
        public String host;
        public String path;

        public Map<String, Object> pathMap;
        public LinkedHashMap<String, Object> queryMap;

        public UrlBuilder build() {
            return new UrlBuilder(this);
        }

        public UrlBuilder.Builder host(String host) {
            this.host = host;
            return this;
        }

        public UrlBuilder.Builder path(String path) {
            this.path = path;
            return this;
        }

        public UrlBuilder.Builder pathVariable(String key, Object value) {
            if (pathMap == null) {
                pathMap = new HashMap<>();
            }
            pathMap.put(key, value);
            return this;
        }

        /**
         * As in addQuery, a null value is ignored, though the map is still created.
         */
        public UrlBuilder.Builder query(String key, Object value) {
            if (queryMap == null) {
                queryMap = new LinkedHashMap<>();
            }
            if (value != null) {
                queryMap.put(key, value);
            }
            return this;
        }
    }
}
