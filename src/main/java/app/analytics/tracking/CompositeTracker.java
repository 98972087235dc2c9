/*
 * Forwards every tracking call to a fixed list of trackers, in the order they were passed to the
 * constructor. Each method first checks its required arguments for null and then loops over the
 * list. A tracker that throws stops the call from reaching the trackers after it. The two
 * default-field methods do not loop themselves; they hand this composite to TrackerDefaults.
 */
package app.analytics.tracking;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Meta;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class CompositeTracker implements AnalyticsTracker {

  /**
   * Filled once from the constructor arguments. An empty argument list makes every logging call a
   * no-op once the null checks pass.
   */
  public final List<AnalyticsTracker> trackers;

  public CompositeTracker(AnalyticsTracker... adapters) {
    Intrinsics.checkNotNullParameter(adapters, "adapters");
    this.trackers = kotlin.collections.ArraysKt.asList(adapters);
  }

  @Override public void logClick(String section,
      String pageName,
      String layer1,
      String layer2,
      String actionName,
      Meta meta,
      Map<String, String> customProps) {
    // layer2, meta and customProps are not checked, so null values pass through to each tracker
    // unchanged.
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logClick(section, pageName, layer1, layer2, actionName, meta, customProps);
    }
  }

  @Override public void logSearch(String section, String pageName, String actionName, String searchTerm,
      String searchType) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    Intrinsics.checkNotNullParameter(searchType, "searchType");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logSearch(section, pageName, actionName, searchTerm, searchType);
    }
  }

  @Override public void logViewImp(
      String section,
      String pageName,
      List<? extends Map<String, String>> viewImpContents,
      Map<String, ? extends Object> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    // Only the list itself must be non-null; its maps and customProps are forwarded as they are.
    Intrinsics.checkNotNullParameter(viewImpContents, "viewImpContents");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logViewImp(section, pageName, viewImpContents, customProps);
    }
  }

  @Override public void logEvent(String actionName, ActionKind actionKind) {
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(actionKind, "actionKind");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logEvent(actionName, actionKind);
    }
  }

  @Override public void logPage(
      String section,
      String pageName,
      String actionName,
      Map<String, String> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logPage(section, pageName, actionName, customProps);
    }
  }

  @Override public void logLayerClick(String layer1, String layer2, String actionName) {
    // layer2 may be null; only layer1 and actionName are required.
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    for (AnalyticsTracker trackerInterface : trackers) {
      trackerInterface.logLayerClick(layer1, layer2, actionName);
    }
  }

  @Override
  public void logClickDefaults(String pri, String sec, String pageId, String clickId, String clickName,
      String clickType, String reqId, String uiContext) {
    // Because this composite is passed rather than a single tracker, any calls TrackerDefaults
    // makes on the passed tracker are fanned out again to every tracker in the list.
    TrackerDefaults.clickWithProvider(this, pri, sec, pageId, clickId, clickName, clickType, reqId, uiContext);
  }

  @Override
  public void logEventDefaults(String pri, String sec, String layer1, String layer2, String eventName,
      String menuType, String eventType, String uiContext, String targetSeq) {
    // The arguments go on in the same positional order as received, even though the parameter
    // names here differ from the interface's.
    TrackerDefaults.clickWithName(this, pri, sec, layer1, layer2, eventName, menuType, eventType, uiContext, targetSeq);
  }
}
