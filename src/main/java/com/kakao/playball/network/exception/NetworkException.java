/*
 * Wraps request failures in one unchecked exception that keeps an error kind, an HTTP status and
 * the raw response bytes. fromThrowable converts an IOException or a retrofit HttpException, after
 * which parseBody turns the stored bytes into a model using the app's Gson.
 */
package com.kakao.playball.network.exception;

import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

import app.util.PlayBallUtils;

import java.io.IOException;

import kotlin.text.Charsets;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public final class NetworkException extends RuntimeException {
    /**
     * NETWORK comes from an IOException and HTTP from an HttpException; fromThrowable never
     * produces UNEXPECTED.
     */
    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }

    public final ErrorKind kind;
    /**
     * Zero for NETWORK failures, which have no HTTP response.
     */
    public final int statusCode;
    /**
     * Null for NETWORK failures; for HTTP it holds the error body, or an empty array when there
     * was none.
     */
    public final byte[] responseBody;

    public NetworkException(String message, String url, ErrorKind kind,
                            Throwable throwable, int statusCode, byte[] responseBody) {
        super(message, throwable);
        this.kind = kind;
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    /**
     * Only IOException and retrofit's HttpException are mapped; one mapped already (as executeRequest
     * hands it to its error handlers) comes back as it is. Any other throwable, or an error while
     * reading the body, returns null, so callers must handle null.
     */
    public static NetworkException fromThrowable(Throwable throwable) {
        try {
            if (throwable instanceof NetworkException) {
                return (NetworkException) throwable;
            }
            if (throwable instanceof IOException) {
                IOException exception = (IOException) throwable;
                String message = exception.getMessage();

                return new NetworkException(message, null, ErrorKind.NETWORK, exception, 0, null);
            } else if (throwable instanceof HttpException) {
                HttpException exception = (HttpException) throwable;
                Response<?> response = exception.response();
                // The raw okhttp response supplies the final request URL and the status code.
                okhttp3.Response rawResponse = response.raw();
                String url = rawResponse.request().url().toString();
                int statusCode = rawResponse.code();
                // bytes() consumes the error body stream, which can be read only once, and keeps a
                // copy that outlives the response.
                ResponseBody body = response.errorBody();
                byte[] errorBody = body != null ?
                        body.bytes() : null;
                if (errorBody == null) {
                    errorBody = new byte[0];
                }
                // A 404 with body {"msg":"x"} gives the message 404 {"msg":"x"}; an empty body
                // leaves 404 followed by a space.
                String message = new StringBuilder()
                        .append(statusCode)
                        .append(" ")
                        .append(new String(errorBody, Charsets.UTF_8))
                        .toString();

                return new NetworkException(message, url, ErrorKind.HTTP, null, statusCode, errorBody);
            }

            return null;
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    public final <T> T parseBody(Class<T> type) throws Exception {
        Gson gson = PlayBallUtils.createGson();
        byte[] responseBody = this.responseBody;
        if (responseBody == null) {
            responseBody = new byte[0];
        }
        // Primitives.wrap lets a primitive type such as int.class work, because int.class.cast
        // would throw on the boxed Integer that Gson returns.
        T cast = Primitives.wrap(type).cast(gson.fromJson(new String(responseBody, Charsets.UTF_8), type));
        return cast;
    }
}
