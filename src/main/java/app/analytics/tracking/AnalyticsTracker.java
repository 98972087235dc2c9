package app.analytics.tracking;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Meta;

import java.util.List;
import java.util.Map;

/**
 * The analytics call surface. LoggingTracker writes each call as text, TiaraTracker sends it
 * through Tiara log builders, and CompositeTracker forwards it to several trackers.
 */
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

  // Every tracker passes the Defaults methods on to these default bodies along with itself.
  /** A click whose Meta carries provider, providerType and id but no name. */
  default void logClickDefaults(String section, String pageName, String layer1, String layer2,
      String actionName, String provider, String providerType, String id) {
    logClick(section, pageName, layer1, layer2, actionName,
        new Meta.Builder().provider(provider).providerType(providerType).id(id).build(), null);
  }

  /** Same as logClickDefaults except that name is also set on the Meta. */
  default void logEventDefaults(String section, String pageName, String layer1, String layer2,
      String actionName, String name, String provider, String providerType, String id) {
    logClick(section, pageName, layer1, layer2, actionName,
        new Meta.Builder().name(name).provider(provider).providerType(providerType).id(id).build(), null);
  }

}
