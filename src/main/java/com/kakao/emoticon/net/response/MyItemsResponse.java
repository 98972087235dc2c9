/*
 * Parses the user's item list response into the account id, the login flag, an optional map from
 * tab item ids to positions, an optional settings banner URL and the emoticons in server order.
 * EmoticonSyncTask compares this uid with the stored one. When the account has changed, it uses
 * tabItemIds to reorder the items and to show or hide each one.
 */
package com.kakao.emoticon.net.response;

import com.kakao.emoticon.db.model.Emoticon;
import com.kakao.network.response.ResponseBody;
import com.kakao.network.response.ResponseBodyArray;
import com.kakao.network.response.ResponseData;
import com.kakao.util.helper.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyItemsResponse extends ApiResponse {

    public final List<Emoticon> myItemList;
    public final String uid;
    public final boolean isKakaoConnected;
    public String settingBannerUrl;
    /**
     * Stays null when "keyboard" or its "tab_item_ids" is absent, or when the array is empty,
     * because the map is only created on the first entry.
     */
    public HashMap<String, Integer> tabItemIds;

    public MyItemsResponse(ResponseData responseData) throws ResponseBody.ResponseBodyException, ApiResponseStatusError {
        super(responseData);
        myItemList = new ArrayList<>();

        ResponseBody body = new ResponseBody(responseData.getHttpStatusCode(), responseData.getData());
        uid = body.getString("id");
        isKakaoConnected = body.getBoolean("logged_in");
        if (body.has("keyboard")) {
            ResponseBody keyboardBody = body.getBody("keyboard");
            if (keyboardBody.has("tab_item_ids")) {
                ResponseBodyArray tabItemIdsArray = keyboardBody.getArray("tab_item_ids");
                for (int idx = 0; idx < tabItemIdsArray.length(); idx++) {
                    if (tabItemIds == null) {
                        tabItemIds = new HashMap<>();
                    }
                    // Maps each id to its index, so ["a","b"] gives a=0 and b=1; a repeated id
                    // keeps its last index.
                    tabItemIds.put(tabItemIdsArray.getString(idx), idx);
                }
            }
        }

        // Null, not empty, when the key is missing.
        settingBannerUrl = body.optString("settings_banner_image_url", null);

        Logger.i("MyItemsResponse isKakaoConnected : " + isKakaoConnected);
        ResponseBodyArray emoticonsArray = body.getArray("items");
        for (int i = 0; i < emoticonsArray.length(); i++) {
            ResponseBody emoticonBody = emoticonsArray.getBody(i);
            Emoticon emoticon = new Emoticon(emoticonBody);
            // As in FeaturedItemResponse, both indexes equal the array position; the sync task may
            // later overwrite the display order.
            emoticon.setServerOrderIndex(i);
            // 서버가 주는 순서대로 오더 인덱스를 설정
            emoticon.setOredrIndex(i);
            myItemList.add(emoticon);
        }
    }

    public List<Emoticon> getMyItemList() {
        return myItemList;
    }

    public String getUID() {
        return uid;
    }

    public boolean isKakaoConnected() {
        return isKakaoConnected;
    }

    public String getSettingBannerImageUrl() {
        return settingBannerUrl;
    }

    public HashMap<String, Integer> getTabItemIds() {
        return tabItemIds;
    }
}
