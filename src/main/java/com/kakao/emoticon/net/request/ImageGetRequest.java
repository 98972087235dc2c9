/*
 * Fetches an image URL signed with query parameters taken from the current resource-auth
 * configuration. It sends no headers, replacing the base class's authorization and content headers
 * with an empty map.
 */
package com.kakao.emoticon.net.request;

import com.kakao.emoticon.EmoticonManager;
import com.kakao.emoticon.db.model.EmoticonConfig;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class ImageGetRequest extends EmoticonRequest {
  public final String url;

  public ImageGetRequest(String url) {
    this.url = url;
  }

  @Override
  public Map<String, String> getHeaders() {
    return Collections.emptyMap();
  }

  @Override
  public String getUrl() {
    // The auth values are read each time getUrl runs, so the URL reflects the configuration at
    // that moment.
    EmoticonConfig.ResourceAuth resourceAuth = EmoticonManager.INSTANCE.getEmoticonConfig().getResourceAuth();
    return String.format(Locale.US, "%s?credential=%s&signature=%s&expires=%s&path=%s", url,
        resourceAuth.getCredential(),
        resourceAuth.getSignature(),
        resourceAuth.getExpires(),
        resourceAuth.getPath());
  }

  @Override
  public String getMethod() {
    return GET;
  }
}
