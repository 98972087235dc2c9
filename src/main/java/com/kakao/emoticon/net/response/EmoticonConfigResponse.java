/*
 * Wraps a successful config response: the base constructor rejects any non-200 status, then the
 * body is parsed again and handed to EmoticonConfig.
 */
package com.kakao.emoticon.net.response;

import com.kakao.emoticon.db.model.EmoticonConfig;
import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseData;

import java.io.UnsupportedEncodingException;

public class EmoticonConfigResponse extends ApiResponse {
    public final EmoticonConfig emoticonConfig;

    public EmoticonConfigResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError, UnsupportedEncodingException {
        super(responseData);
        // The body is rebuilt from the same data because the base class keeps none of it.
        ResponseBody body = new ResponseBody(responseData.getHttpStatusCode(), responseData.getData());
        emoticonConfig = new EmoticonConfig(body);
    }

    public EmoticonConfig getEmoticonConfig() {
        return emoticonConfig;
    }
}
