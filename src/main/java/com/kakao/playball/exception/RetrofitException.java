/*
 * Unchecked exception carrying the details of a failed HTTP call: the request url, the failure
 * kind, the status code and the raw error body bytes. The static factories build each kind. HTTP
 * errors get a "code body" message and no cause. Network and unexpected errors wrap a cause and
 * have a null url, a null body and code 0. getErrorBodyAs turns the stored bytes back into a typed
 * object through the app's API Gson instance.
 */
package com.kakao.playball.exception;

import com.kakao.playball.gson.PlayballGson;

import java.io.IOException;

public class RetrofitException extends RuntimeException {
  public enum Kind {
    NETWORK,
    HTTP,
    UNEXPECTED
  }

  public final String url;
  public final Kind kind;
  public final int responseCode;
  public final byte[] errorBody;

  public RetrofitException(String message, String url, Kind kind, Throwable exception, int responseCode, byte[] errorBody) {
    super(message, exception);
    this.url = url;
    this.kind = kind;
    this.responseCode = responseCode;
    this.errorBody = errorBody;
  }

  /** Identifies the HTTP request url that caused the exception to be thrown. */
  public String getUrl() {
    return url;
  }

  /** The type of failure. */
  public Kind getKind() {
    return kind;
  }

  /** The response code. */
  public int getResponseCode() {
    return responseCode;
  }

  public static RetrofitException httpError(int responseCode, byte[] errorBody) {
    // The whole body is decoded with the platform default charset, so code 404 with body {"a":1}
    // gives the message "404 {"a":1}". errorBody must not be null here, since its length is read.
    return new RetrofitException(
            responseCode + " " + new String(errorBody, 0, errorBody.length),
            "",
            Kind.HTTP,
            null,
            responseCode,
            errorBody
    );
  }

  public static RetrofitException httpError(String url, int responseCode, byte[] errorBody) {
    return new RetrofitException(
            responseCode + " " + new String(errorBody, 0, errorBody.length),
            url,
            Kind.HTTP,
            null,
            responseCode,
            errorBody
    );
  }

  /** The error body parsed as the given type, or null when there is no error body. */
  public <T> T getErrorBodyAs(Class<T> type) throws IOException {
    // This returns null for network and unexpected errors, which store no body, and also for a
    // zero-length body.
    if (errorBody == null || errorBody.length == 0)
      return null;

    return PlayballGson.forApi().fromJson(new String(errorBody, 0, errorBody.length), type);
  }

  public static RetrofitException networkError(IOException exception) {
    // With no url and a response code of 0, callers must use kind rather than responseCode to tell
    // these apart from HTTP errors.
    return new RetrofitException(exception.getMessage(), null, Kind.NETWORK, exception, 0, null);
  }

  public static RetrofitException unexpectedError(Throwable exception) {
    return new RetrofitException(exception.getMessage(), null, Kind.UNEXPECTED, exception, 0, null);
  }

}
