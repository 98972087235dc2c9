/*
 * Checked exception base for the network errors, carrying an optional network response. Only the
 * response constructor sets it; the other three leave response null, so callers must check it.
 */
package com.kakao.adfit.common.volley;

public class VolleyError extends Exception {
    public final NetworkResponse response;

    public VolleyError() {
        response = null;
    }

    public VolleyError(NetworkResponse response) {
        this.response = response;
    }

    public VolleyError(String exceptionMessage) {
        super(exceptionMessage);
        this.response = null;
    }

    public VolleyError(Throwable reason) {
        super(reason);
        this.response = null;
    }

    public void setNetworkTimeMs(long networkTimeMs) {
    }
}
