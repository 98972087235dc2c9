/*
 * Turns a successful featured-items response into an EmoticonFeaturedItem: each entry of "items"
 * becomes an Emoticon ordered by its array position, and "hash_tags" becomes a list of strings. An
 * empty item list leaves featuredItem null, so callers must check for null.
 */
package com.kakao.emoticon.net.response;

import com.kakao.emoticon.db.model.Emoticon;
import com.kakao.emoticon.model.EmoticonFeaturedItem;
import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseBodyArray;
import com.kakao.network.response.ResponseData;

import java.util.ArrayList;
import java.util.List;

public class FeaturedItemResponse extends ApiResponse {

    public final EmoticonFeaturedItem featuredItem;

    public FeaturedItemResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError {
        super(responseData);

        ResponseBody body = new ResponseBody(responseData.getHttpStatusCode(), responseData.getData());
        ResponseBodyArray emoticonsArray = body.getArray("items");
        List<Emoticon> emoticons = new ArrayList<>();
        for (int i = 0; i < emoticonsArray.length(); i++) {
            ResponseBody emoticonBody = emoticonsArray.getBody(i);
            Emoticon emoticon = new Emoticon(emoticonBody);
            // The server order and the display order both start at the array position, so the
            // third item gets 2 for each.
            emoticon.setServerOrderIndex(i);
            // 서버가 주는 순서대로 오더 인덱스를 설정
            emoticon.setOredrIndex(i);
            emoticons.add(emoticon);
        }
        ResponseBodyArray hashTagArray = body.getArray("hash_tags");
        List<String> hashTags = new ArrayList<>();
        for (int i = 0; i < hashTagArray.length(); i++) {
            hashTags.add(hashTagArray.getString(i));
        }
        // Hash tags alone never produce an item; with zero emoticons they are dropped.
        if (!emoticons.isEmpty()) {
            featuredItem = new EmoticonFeaturedItem(emoticons, hashTags);
        } else {
            featuredItem = null;
        }
    }

    public EmoticonFeaturedItem getFeaturedItem() {
        return featuredItem;
    }
}
