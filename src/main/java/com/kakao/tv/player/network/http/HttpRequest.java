/*
 * Describes one HTTP call, assembled through Builder and carried out synchronously by request.
 * request opens the connection, adds the User-Agent and every header, writes a body for POST,
 * PATCH and PUT, logs an equivalent curl command, connects and wraps the result in a Response. The
 * body is form-encoded params when any exist, otherwise the bodyString as UTF-8, and
 * getBodyContentType labels it the same way. userAgent is static, so one value, rebuilt by every
 * constructor, is shared by all requests.
 */
package com.kakao.tv.player.network.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.kakao.tv.player.network.Response;
import com.kakao.tv.player.network.common.HttpMethod;
import com.kakao.tv.player.network.common.NetworkConstants;
import com.kakao.tv.player.utils.AndroidUtils;
import com.kakao.tv.player.utils.PlayerLog;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HttpRequest {

    /**
     * Rebuilt from the system http.agent property, OS and device data and whether the context is a
     * tablet; the most recently constructed request decides the value sent by all of them.
     */
    public static String userAgent;

    public String url;
    public Map<String, String> headers;
    public Map<String, String> params;
    public HttpMethod method;
    public String bodyString;
    public String tag;
    public Context context;
    /**
     * Set through Request.cancel; only read before a request is sent.
     */
    public boolean isCanceled = false;

    private HttpRequest(Builder builder) {
        this.url = builder.url;
        this.headers = builder.headers;
        this.params = builder.params;
        this.bodyString = builder.bodyString;
        this.method = builder.method;
        this.tag = builder.tag;
        this.context = builder.context;

        try {
            // If anything here throws, for instance the tablet check, userAgent keeps its previous
            // value.
            userAgent = System.getProperty("http.agent") + "; Android " + Build.VERSION.RELEASE + "; API " + Build.VERSION.SDK_INT + "; " + Build.MODEL + "; Monet-Android/" + "2.2.2" + "; syrinia-player; " + (AndroidUtils.isTablet(context) ? "tablet" : "mobile");
        } catch (Exception e) {
            PlayerLog.e("userAgent를 가져오는 동안 오류가 발생하였습니다.");
        }
    }

    private void addBody(HttpURLConnection connection) throws IOException {
        byte[] body = getBody();
        // null when there are neither params nor a bodyString, so such a POST sends no
        // Content-Type and opens no output stream.
        if (body != null) {
            // Output mode and Content-Type must be set before getOutputStream, because opening
            // that stream starts the connection and later request properties can no longer be
            // added.
            connection.setDoOutput(true);
            connection.addRequestProperty(NetworkConstants.HEADER_CONTENT_TYPE, getBodyContentType());
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());
            try {
                out.write(body);
            } finally {
                out.close();
            }
        }
    }

    /**
     * Every pair is followed by '&', so {a=1, b=2} encodes as "a=1&b=2&" with a trailing
     * separator, in the map's iteration order.
     */
    private byte[] encodeParameters(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append(URLEncoder.encode(entry.getKey(), paramsEncoding));
                encodedParams.append('=');
                encodedParams.append(URLEncoder.encode(entry.getValue(), paramsEncoding));
                encodedParams.append('&');
            }
            return encodedParams.toString().getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * Produces log text only; it always includes a Content-Type header, even for methods that send
     * no body, and shows only bodyString, not form params.
     */
    private String buildCurlCommand(HttpURLConnection connection) throws IOException {

        StringBuilder curlCommand = new StringBuilder("curl ");

        curlCommand.append("-s ");

        curlCommand.append("-X ");
        curlCommand.append(connection.getRequestMethod());
        curlCommand.append(" ");

        curlCommand.append("\"");
        curlCommand.append(connection.getURL().toString());
        curlCommand.append("\" ");

        curlCommand.append("-H \"");
        curlCommand.append(NetworkConstants.HEADER_CONTENT_TYPE);
        curlCommand.append(": ");
        curlCommand.append(getBodyContentType());
        curlCommand.append("\" ");

        if (!headers.isEmpty()) {
            for (final String key : headers.keySet()) {
                curlCommand.append("-H ");
                curlCommand.append("\"");
                curlCommand.append(key);
                curlCommand.append(": ");
                curlCommand.append(headers.get(key));
                curlCommand.append("\" ");
            }
        }

        if (!TextUtils.isEmpty(bodyString)) {
            curlCommand.append("-d ");
            curlCommand.append("\"");
            // The replacement puts a backslash before each double quote, so {"a":1} is written as
            // {\"a\":1} inside the quoted -d argument.
            curlCommand.append(bodyString.replaceAll("\"", "\\\\\""));
            curlCommand.append("\" ");
        }

        return curlCommand.toString();
    }

    public static Builder builder(Context context, String url) {
        return new Builder(context, url);
    }

    private HttpURLConnection openConnections(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Redirect following uses the JVM-wide default; connect and read timeouts are both 5000 ms
        // and caching is off.
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        connection.setConnectTimeout(NetworkConstants.CONNECTION_TIME_OUT_MS);
        connection.setReadTimeout(NetworkConstants.READ_TIME_OUT_MS);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    public void addHeader(String key, String value) {
        // This map is the Builder's own instance, so a header added here also shows up in any
        // other request built from the same Builder.
        this.headers.put(key, value);
    }

    public void addHeaders(Map<String, String> values) {
        this.headers.putAll(values);
    }

    public void finish(String str) {
        PlayerLog.i(str);
    }

    public byte[] getBody() throws UnsupportedEncodingException {
        // params take precedence: when both params and bodyString are set, bodyString is not sent.
        if (params != null && params.size() > 0) {
            return encodeParameters(params, NetworkConstants.DEFAULT_CHAR_SET);
        } else if (!TextUtils.isEmpty(bodyString)) {
            return bodyString.getBytes(NetworkConstants.DEFAULT_CHAR_SET);
        }
        return null;
    }

    public String getBodyContentType() {
        // Labels the body getBody writes: form-encoded params, else the JSON bodyString.
        if (params != null && params.size() > 0) {
            return "application/x-www-form-urlencoded; charset=" + NetworkConstants.DEFAULT_CHAR_SET;
        }
        return NetworkConstants.BODY_CONTENT_TYPE;
    }

    public String getBodyString() {
        return bodyString;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public boolean isCanceled() {
        return isCanceled;
    }

    /**
     * Does network IO on the calling thread and returns only after the whole body has been read.
     */
    public Response request() throws IOException {
        String url = getUrl();
        HttpURLConnection connection = openConnections(new URL(url));
        // Stored in the header map, so repeated calls overwrite the same entry instead of adding
        // copies.
        addHeader("User-Agent", userAgent);

        // Headers must be set before the body is written and before connect, so this order has to
        // be kept.
        for (String key : getHeaders().keySet()) {
            connection.addRequestProperty(key, getHeaders().get(key));
        }
        setConnectionParametersForRequest(connection);
        PlayerLog.i("[REQUEST CURL] --> " + buildCurlCommand(connection));
        connection.connect();
        // Statuses of 400 and above do not throw here; they come back as a Response carrying the
        // error body.
        return Response.createResponse(connection);
    }

    private void setConnectionParametersForRequest(HttpURLConnection connection) throws IOException {
        connection.setRequestMethod(getMethod().getRequestMethod());
        // Only these three methods get a body; for the others params and bodyString have no effect
        // on what is sent.
        switch (getMethod()) {
            case POST:
            case PATCH:
            case PUT:
                addBody(connection);
                break;
            default:
                break;
        }
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    public void setCanceled(boolean canceled) {
        isCanceled = canceled;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMethod(HttpMethod method) {
        this.method = method;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Collects the request fields; headers and params start as empty maps and method defaults to
     * GET.
     */
    public static final class Builder {
        public String url;
        public Map<String, String> headers = new HashMap<>();
        public Map<String, String> params = new HashMap<>();
        public HttpMethod method = HttpMethod.GET;
        public String tag;
        public String bodyString;
        public Context context;

        public Builder(Context context, String url) {
            this.context = context;
            this.url = url;
        }

        /**
         * A null pair is ignored and a repeated key replaces the earlier value.
         */
        public Builder addHeader(Pair<String, String> pair) {
            if (pair == null) {
                return this;
            }

            if (headers == null) {
                headers = new HashMap<>();
            }

            headers.put(pair.first, pair.second);

            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }

        public Builder headers(@Nullable Map<String, String> params) {
            // A non-null map is merged in, with later values winning; null discards every header
            // collected so far, so headers({a=1}) followed by headers(null) leaves none.
            if (params != null) {
                this.headers.putAll(params);
            } else {
                this.headers = new HashMap<>();
            }
            return this;
        }

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder params(Map<String, String> params) {
            // Same rule as headers: a non-null map is merged, while null clears the params
            // collected so far.
            if (params != null) {
                this.params.putAll(params);
            } else {
                this.params = new HashMap<>();
            }
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder bodyString(String bodyString) {
            this.bodyString = bodyString;
            return this;
        }
    }
}
