// Stand-in for com.kakao.adfit.common.volley.NetworkResponse, the ads SDK's copy of Volley's NetworkResponse
// (not served by any registry): a response's status code, body and headers.
package com.kakao.adfit.common.volley;

import java.util.Map;

public class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
