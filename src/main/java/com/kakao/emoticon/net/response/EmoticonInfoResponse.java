/*
 * Turns a successful response into one EmoticonInfoItem, after the base constructor has thrown for
 * any non-200 status.
 */
package com.kakao.emoticon.net.response;

import com.kakao.emoticon.model.EmoticonInfoItem;
import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseData;

public class EmoticonInfoResponse extends ApiResponse {
    public EmoticonInfoItem emoticonInfoItem;

    public EmoticonInfoResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError {
        super(responseData);

        ResponseBody body = new ResponseBody(responseData.getHttpStatusCode(), responseData.getData());
        // EmoticonInfoItem receives the whole body and reads its own fields from it.
        emoticonInfoItem = new EmoticonInfoItem(body);
    }

    public EmoticonInfoItem getEmoticonInfoItem() {
        return emoticonInfoItem;
    }
}
