/*
 * Base for parsed API responses: each subclass constructor passes the raw ResponseData to this
 * constructor, which throws ApiResponseStatusError for any status other than 200. Subclasses
 * therefore parse the body only after a successful call. The nested error carries the server's
 * code and message together with the HTTP status.
 */
package com.kakao.emoticon.net.response;

import com.kakao.network.exception.ResponseStatusError;
import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseData;

import java.net.HttpURLConnection;

public class ApiResponse {

    /**
     * Checks no status, so an instance made this way has had nothing validated.
     */
    public ApiResponse() {
    }

    public ApiResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError {
        // Every status except exactly 200 counts as failure, including other 2xx codes such as
        // 204.
        if (responseData.getHttpStatusCode() != HttpURLConnection.HTTP_OK) {
            ResponseBody body = new ResponseBody(responseData.getHttpStatusCode(), responseData.getData());
            // Reads the integer "code" field from the error body, and a missing "msg" falls back
            // to an empty string.
            throw new ApiResponseStatusError(
                    body.getInt("code"),
                    body.optString("msg", ""),
                    responseData.getHttpStatusCode());
        }

    }

    public static class ApiResponseStatusError extends ResponseStatusError {
        public static final long serialVersionUID = 3702596857996303483L;
        public final int errorCode;
        public final String errorMsg;
        public final int httpStatusCode;

        public ApiResponseStatusError(int kakaoStatusCode, String kakaostatusMessage, int httpStatusCode) {
            super(kakaostatusMessage);
            this.errorCode = kakaoStatusCode;
            this.errorMsg = kakaostatusMessage;
            this.httpStatusCode = httpStatusCode;
        }

        @Override
        public int getErrorCode() {
            return errorCode;
        }

        @Override
        public String getErrorMsg() {
            return errorMsg;
        }

        @Override
        public int getHttpStatusCode() {
            return httpStatusCode;
        }
    }

}
