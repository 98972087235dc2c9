/*
 * Holds only the HTTP status of a log call and parses no body; because the super call throws
 * otherwise, the stored status is always 200.
 */
package com.kakao.emoticon.net.response;

import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseData;

public class EmoticonLogResponse extends ApiResponse {
    public final int httpStatusCode;

    public EmoticonLogResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError {
        super(responseData);
        httpStatusCode = responseData.getHttpStatusCode();
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

}
