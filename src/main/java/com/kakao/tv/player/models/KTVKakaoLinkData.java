/*
 * Carries the inputs for a template-based share: an app key, a template id and a map of template
 * arguments. All three are checked for null when the object is constructed. The map is kept as the
 * caller passed it.
 */
package com.kakao.tv.player.models;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class KTVKakaoLinkData {
  private final String appKey;
  private final String templateId;
  /**
   * The same map reference is returned by getTemplateArgs(), so changes the caller makes to it
   * show up here.
   */
  private final Map<String, String> templateArgs;

  public KTVKakaoLinkData(String appKey, String templateId, Map<String, String> templateArgs) {
    Intrinsics.checkNotNullParameter(appKey, "appKey");
    Intrinsics.checkNotNullParameter(templateId, "templateId");
    Intrinsics.checkNotNullParameter(templateArgs, "templateArgs");
    this.appKey = appKey;
    this.templateId = templateId;
    this.templateArgs = templateArgs;
  }

  public final String getAppKey() {
    return this.appKey;
  }

  public final Map<String, String> getTemplateArgs() {
    return this.templateArgs;
  }

  public final String getTemplateId() {
    return this.templateId;
  }
}
