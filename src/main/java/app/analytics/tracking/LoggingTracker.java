/*
 * Writes each tracking call as a single debug line through Timber, naming the call kind and each
 * argument, and sends nothing else. Required arguments are null-checked first, and these are the
 * same ones the other trackers in this package check. The two default-field methods delegate to
 * TrackerDefaults with this tracker.
 */
package app.analytics.tracking;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Meta;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Turns each call into one text line, listing every argument as "name: value", and hands the line
 * to timber.log.Timber.a. layer2, meta and customProps skip k.e, so a null one prints as "null". For example,
 * logLayerClick("menu", null, "open") writes "click(layer1: menu, layer2: null, actionName:
 * open)".
 */
public final class LoggingTracker implements AnalyticsTracker {

  @Override public void logClick(String section,
      String pageName,
      String layer1,
      String layer2,
      String actionName,
      Meta meta,
      Map<String, String> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    // String concatenation calls toString on meta and customProps, so their printed form depends
    // on those types. logClick and logLayerClick both start with "click(", and only the field list
    // tells them apart.
    timber.log.Timber.d("click(section: " + section + ", pageName: " + pageName + ", "
        + "layer1: " + layer1 + ", layer2: " + layer2 + ", actionName: " + actionName + ", meta: " + meta + ", "
        + "customProps: " + customProps + ")");
  }

  @Override public void logSearch(String section, String pageName, String actionName, String searchTerm, String searchType) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    Intrinsics.checkNotNullParameter(searchType, "searchType");
    // Example: logSearch("home", "main", "submit", "cat", "typed") writes "search(section: home,
    // pageName: main, actionName: submit, searchTerm: cat, searchType: typed)".
    timber.log.Timber.d("search(section: " + section + ", pageName: " + pageName + ", actionName: " + actionName + ","
        + " searchTerm: " + searchTerm + ", searchType: " + searchType + ")");
  }

  @Override public void logViewImp(
      String section,
      String pageName,
      List<? extends Map<String, String>> viewImpContents,
      Map<String, ? extends Object> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(viewImpContents, "viewImpContents");
    // viewImpContents is printed through the list's own toString, so each map appears in its own
    // toString form.
    timber.log.Timber.d(
        "viewImp(section: " + section + ", pageName: " + pageName + ", viewImpContents: " + viewImpContents + ", customProps: " + customProps + ")");
  }

  @Override public void logEvent(String actionName, ActionKind actionKind) {
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(actionKind, "actionKind");
    // Example: logEvent("start", kind) writes "event(actionName: start, actionKind: " followed by
    // the string form of kind and a closing ")".
    timber.log.Timber.d("event(actionName: " + actionName + ", actionKind: " + actionKind + ")");
  }

  @Override public void logPage(
      String section,
      String pageName,
      String actionName,
      Map<String, String> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    // customProps may be null, and then it prints as null; the other three arguments are required.
    timber.log.Timber.d("page(section: " + section + ", pageName: " + pageName + ", actionName: " + actionName + ","
        + " customProps: " + customProps + ")");
  }

  @Override public void logLayerClick(String layer1, String layer2, String actionName) {
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    timber.log.Timber.d("click(layer1: " + layer1 + ", layer2: " + layer2 + ", actionName: " + actionName + ")");
  }

  @Override
  public void logClickDefaults(String pri, String sec, String pageId, String clickId, String clickName,
      String clickType, String reqId, String uiContext) {
    // Because this tracker is passed on, any calls TrackerDefaults makes on the passed tracker
    // also end up as log lines here.
    TrackerDefaults.clickWithProvider(this, pri, sec, pageId, clickId, clickName, clickType, reqId, uiContext);
  }

  @Override
  public void logEventDefaults(String pri, String sec, String layer1, String layer2, String eventName,
      String menuType, String eventType, String uiContext, String targetSeq) {
    TrackerDefaults.clickWithName(this, pri, sec, layer1, layer2, eventName, menuType, eventType, uiContext, targetSeq);
  }
}
