/*
 * Logs each OkHttp request and response through Timber at a level fixed at construction, and
 * rebuilds both so their bodies can still be read after being consumed for logging. intercept
 * sends the request through logAndReplaceRequest, which buffers the body into bytes, may retarget
 * the request to a req_url taken from a JSON body, and logs a curl command line. It then times
 * chain.proceed and hands the response to logAndReplaceResponse, which reads the whole body, logs
 * it and returns a response carrying a fresh body built from the same bytes.
 */
package com.kakao.playball.okhttp;

import androidx.annotation.IntDef;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSink;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class KakaoLoggingInterceptor implements Interceptor {
    /**
     * Levels are compared with ==, not used as bit flags, so the three values are simply 1, 2 and
     * 3. With LEVEL_NONE, only the response status line at the start of logAndReplaceResponse is
     * still logged.
     */
    public static final int LEVEL_NONE = 1;
    public static final int LEVEL_BASIC = 1 << 1;
    public static final int LEVEL_FULL = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LEVEL_NONE, LEVEL_BASIC, LEVEL_FULL})
    @interface LoggingLevel { }
    public final int level;

    /**
     * Fallback used when a request or response body has no content type, both for decoding text
     * and for re-creating the body; its charset is UTF-8.
     */
    public MediaType DEFAULT_CONTENT_TYPE = MediaType.parse("application/json;charset=utf-8");

    public KakaoLoggingInterceptor(@LoggingLevel int level) {
        this.level = level;
    }

    private String buildCurlCommand(Request request, Headers headers, String bodyString) throws IOException {
        StringBuilder curlBuilder = new StringBuilder("curl ");

        curlBuilder.append("-s ");

        curlBuilder.append("-X ");
        curlBuilder.append(request.method());
        curlBuilder.append(" ");

        curlBuilder.append("\"");
        curlBuilder.append(request.url().toString());
        curlBuilder.append("\"");
        curlBuilder.append(" ");

        if (request.body() != null) {
            curlBuilder.append("-H \"Content-Type: ");
            curlBuilder.append(request.body().contentType());
            curlBuilder.append("\"").append(" ");
        }

        for (int i = 0; i < headers.size(); i++) {
            curlBuilder.append("-H ");
            curlBuilder.append("\"");
            curlBuilder.append(headers.name(i));
            curlBuilder.append(": ");
            curlBuilder.append(headers.value(i));
            curlBuilder.append("\"").append(" ");
        }

        if (bodyString != null && !bodyString.isEmpty()) {
            curlBuilder.append("-d ");
            curlBuilder.append("\"");
            // In the regex replacement each double quote becomes a backslash followed by a quote,
            // so the body stays inside the surrounding shell quotes.
            curlBuilder.append(bodyString.replaceAll("\"", "\\\\\""));
            curlBuilder.append("\"").append(" ");
        }

        return curlBuilder.toString();
    }

    /**
     * Returns the request to send, which keeps the same method and body bytes but may have a new
     * URL and no Authorization header. It logs only at LEVEL_BASIC or LEVEL_FULL.
     */
    private Request logAndReplaceRequest(Request request) throws IOException {
        RequestBody requestBody = request.body();

        Headers headers = request.headers();

        String requestBodyString = null;

        String requestSize;
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType == null) {
                contentType = DEFAULT_CONTENT_TYPE;
            }

            // Writing the body into an okio Buffer consumes it, so the bytes read here are reused
            // both for the log text and for the new RequestBody the forwarded request carries.
            BufferedSink buffer = new Buffer();
            requestBody.writeTo(buffer);
            byte[] requestBytes = buffer.buffer().readByteArray();
            // Multipart bodies are not decoded, so requestBodyString stays null for them. That
            // also skips the req_url check and the -d part of the curl command.
            if (!StringUtils.equals("multipart", contentType.type())) {
                // Uses the charset named in the content type, or the platform default when it
                // names none.
                requestBodyString = new String(requestBytes, contentType.charset(Charset.defaultCharset()));
            }

            Request.Builder requestBuilder = request.newBuilder().method(request.method(), RequestBody.create(contentType, requestBytes));

            // If a body containing the text req_url is a JSON object with a string req_url
            // member, the request is sent to that URL instead.
            if (requestBodyString != null && requestBodyString.contains("req_url")) {
                String req_url = null;
                try {
                    // Any failure here is a RuntimeException caught below: the body is not JSON,
                    // is not an object, has no req_url (get returns null), or req_url is not a
                    // primitive. In each case req_url stays null and the original URL is kept.
                    req_url = new JsonParser().parse(requestBodyString).getAsJsonObject().get("req_url").getAsString();
                } catch (RuntimeException e) {
                    Timber.d(e, e.getMessage());
                }
                if (StringUtils.isNotBlank(req_url)) {
                    requestBuilder.url(req_url);
                    HttpUrl targetUrl = HttpUrl.parse(req_url);
                    if (targetUrl == null || !sameConnection(request.url(), targetUrl)) {
                        requestBuilder.removeHeader("Authorization");
                    }
                }
            }

            request = requestBuilder.build();

            // For example, a 42-byte body logs as "42-byte body"; a request without a body logs
            // "no body".
            requestSize = requestBytes.length + "-byte";
        } else {
            requestSize = "no";
        }

        if (level == LEVEL_BASIC || level == LEVEL_FULL) {
            Timber.d("---> HTTP %s %s", request.method(), request.url().toString());
            Timber.i(buildCurlCommand(request, headers, requestBodyString));
        }

        if (level == LEVEL_FULL) {
            // Header lines go to verbose only at LEVEL_FULL, after the curl line, which already
            // includes them.
            for (int i = 0; i < headers.size(); i++) {
                Timber.v("%s: %s", headers.name(i), headers.value(i));
            }
        }

        if (level == LEVEL_BASIC || level == LEVEL_FULL) {
            if (requestBody != null) {
                Timber.v(requestBodyString);
            }
            Timber.d("---> END HTTP (%s body)", requestSize);
        }

        return request;
    }

    private static boolean sameConnection(HttpUrl a, HttpUrl b) {
        return a.host().equals(b.host())
                && a.port() == b.port()
                && a.scheme().equals(b.scheme());
    }

    private Response logAndReplaceResponse(Response response, long tookTimeMs) throws IOException {
        // Logged at every level, including LEVEL_NONE.
        Timber.d("<--- HTTP %d %s \n(response time : %dms)",
                response.code(), response.request().url().toString(), tookTimeMs);

        if (level == LEVEL_FULL) {
            Timber.v("<--- HTTP headers:\n%s", response.headers());
        }

        ResponseBody responseBody = response.body();

        String responseBodyString = null;

        String responseSize = "no";
        if (responseBody != null) {
            MediaType contentType = responseBody.contentType();
            if (contentType == null) {
                contentType = DEFAULT_CONTENT_TYPE;
            }

            try {
                // bytes() reads the whole body and closes it, so the response is rebuilt to stay
                // readable for callers. If reading fails, the error is logged and thrown.
                byte[] responseBytes = responseBody.bytes();

                response = response.newBuilder().body(ResponseBody.create(contentType, responseBytes)).build();

                // Image bodies are not decoded to text, but they are still rebuilt and their size
                // is still logged.
                if (!StringUtils.equals("image", contentType.type())) {
                    responseBodyString = new String(responseBytes, contentType.charset(Charset.defaultCharset()));
                }

                responseSize = responseBytes.length + "-byte";
            } catch (Exception e) {
                Timber.d(e, e.getMessage());
                // Any failure while reading is logged, then thrown as an IOException, so callers
                // of intercept only ever see IOException.
                throw e instanceof IOException ? (IOException) e : new IOException(e);
            }
        }

        if (level == LEVEL_BASIC || level == LEVEL_FULL) {
            if (responseBodyString != null) {
                // Bodies longer than 1024 characters go to verbose and shorter ones to debug. For
                // example, a 2000-character JSON reply is logged at verbose.
                if (responseBodyString.length() > 1024) {
                    Timber.v(responseBodyString);
                } else {
                    Timber.d(responseBodyString);
                }
            }
            Timber.d("<--- END HTTP (%s body)", responseSize);
        }

        return response;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = logAndReplaceRequest(chain.request());

        // The measured time covers only chain.proceed, meaning later interceptors and the network,
        // and excludes the logging done here.
        long tookTimeMs = System.currentTimeMillis();
        Response response = chain.proceed(request);
        tookTimeMs = System.currentTimeMillis() - tookTimeMs;

        return logAndReplaceResponse(response, tookTimeMs);
    }
}
