/*
 * VolleyError subtype that is always built from a network response.
 */
package com.kakao.adfit.common.volley;

public class ServerError extends VolleyError {
    public ServerError(NetworkResponse response) {
        super(response);
    }
}
