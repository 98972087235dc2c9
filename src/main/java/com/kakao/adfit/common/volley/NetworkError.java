/*
 * VolleyError subtype built either from a network response or from a cause.
 */
package com.kakao.adfit.common.volley;

public class NetworkError extends VolleyError {
    public NetworkError(NetworkResponse response) {
        super(response);
    }
    public NetworkError(Throwable cause) {
        super(cause);
    }
}
