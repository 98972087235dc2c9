/*
 * Declares the calls the app uses to record analytics: clicks, searches, view impressions, events,
 * page views and layer clicks, plus two calls that take preset identifier fields. The
 * implementations in this package either send these calls to the Tiara SDK, write them as log
 * lines, or fan them out to several trackers.
 */
package app.analytics.tracking;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Meta;

import java.util.List;
import java.util.Map;

public interface AnalyticsTracker {
  /**
   * @param actionName 로그 이름
   * @param meta meta 정보
   */
  void logClick(String section, String pageName, String layer1, String layer2, String actionName,
      Meta meta, Map<String, String> customProps);

  void logSearch(String section, String pageName, String actionName, String searchTerm, String searchType);

  void logViewImp(String section, String pageName,
      List<? extends Map<String, String>> viewImpContents, Map<String, ? extends Object> customProps);

  void logEvent(String actionName, ActionKind actionKind);

  void logPage(String section, String pageName, String actionName,
      Map<String, String> customProps);

  void logLayerClick(String layer1, String layer2, String actionName);

  /**
   * Each implementation passes these arguments, together with itself, straight to TrackerDefaults
   * instead of building an event.
   */
  void logClickDefaults(String pageId, String group, String subGroup, String clickId,
      String clickName, String clickType, String reqId, String uiContext);

  void logEventDefaults(String pageId, String group, String subGroup, String clickId,
      String clickName, String clickType, String reqId, String uiContext, String targetId);

}
