/*
 * NetworkError subtype built only from a cause, so its response is null.
 */
package com.kakao.adfit.common.volley;

public class NoConnectionError extends NetworkError {
    public NoConnectionError(Throwable reason) {
        super(reason);
    }
}
