/*
 * Reads an emoticon item's title, editor name, store link, type and count from a server response
 * body once, at construction, and exposes them through final fields and getters.
 */
package com.kakao.emoticon.model;

import com.kakao.emoticon.constant.EmoticonType;
import com.kakao.network.response.ResponseBody;

public class EmoticonInfoItem {
  public final String title;
  public final String editorName;
  public final String storeUrl;
  public final EmoticonType emoticonType;
  public final int count;

  public EmoticonInfoItem(ResponseBody responseBody) {
    this.title = responseBody.optString("title", null);
    this.editorName = responseBody.optString("editor_name", null);
    this.storeUrl = responseBody.optString("store_url", null);
    // The numeric item_sub_type, with 0 as the fallback, is mapped to an EmoticonType.
    this.emoticonType = EmoticonType.valueOf(responseBody.optInt("item_sub_type", 0));
    this.count = responseBody.optInt("count", 0);
  }

  public int getCount() {
    return count;
  }

  public String getEditorName() {
    return editorName;
  }

  public EmoticonType getEmoticonType() {
    return emoticonType;
  }

  public String getStoreUrl() {
    return storeUrl;
  }

  public String getTitle() {
    return title;
  }
}
