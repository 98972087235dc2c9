/*
 * GET request to the items endpoint, where the Include option selects either the plain URL or an
 * include-filtered variant.
 */
package com.kakao.emoticon.net.request;

import com.kakao.emoticon.constant.Config;

import java.util.Locale;

public class MyItemsRequest extends EmoticonRequest {

  public Include includeOption;

  public MyItemsRequest(Include includeOption) {
    this.includeOption = includeOption;
  }

  @Override
  public String getUrl() {
    // Normal uses the bare endpoint, and TalkTab appends ?include=keyboard. A null option is not
    // equal to Normal, so it falls through to getIncludeType and throws a NullPointerException.
    if (includeOption == Include.Normal) {
      return Config.EMOTICON_ITEMS_API;
    } else {
      return String.format(Locale.US, "%s?include=%s", Config.EMOTICON_ITEMS_API,
          includeOption.getIncludeType());
    }
  }

  @Override
  public String getMethod() {
    return GET;
  }

  public enum Include {
    Normal("normal"),
    TalkTab("keyboard");

    public String includeType;

    Include(String includeType) {
      this.includeType = includeType;
    }

    public String getIncludeType() {
      return includeType;
    }
  }
}
