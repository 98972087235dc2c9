/*
 * GET request for one emoticon item's details, addressed by appending the item id as a path
 * segment to the info endpoint.
 */
package com.kakao.emoticon.net.request;

import com.kakao.emoticon.constant.Config;

public class EmoticonInfoRequest extends EmoticonRequest {

  public final String itemId;

  public EmoticonInfoRequest(String itemId) {
    this.itemId = itemId;
  }

  @Override
  public String getUrl() {
    return String.format("%s/%s", Config.EMOTICON_INFO_API, itemId);
  }

  @Override
  public String getMethod() {
    return GET;
  }
}
