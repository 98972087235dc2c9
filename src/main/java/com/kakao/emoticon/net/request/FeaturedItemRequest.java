/*
 * GET request for the featured emoticon items of one display area, passing areaId as given in the
 * area_id query parameter.
 */
package com.kakao.emoticon.net.request;

import com.kakao.emoticon.constant.Config;

public class FeaturedItemRequest extends EmoticonRequest {

  public final String areaId;

  public FeaturedItemRequest(String areaId) {
    this.areaId = areaId;
  }

  @Override
  public String getUrl() {
    return String.format("%s?area_id=%s", Config.EMOTICON_FEATURED_ITEMS_API, areaId);
  }

  @Override
  public String getMethod() {
    return GET;
  }
}
