/*
 * Sends each tracking call to the Tiara SDK tracker as a built event. Most calls first build a
 * TrafficSource from the source and channel currently held in TemporaryPrefs, reading them again
 * on every call. They then fill an action, page-view, impression or app event builder and call
 * track. Required arguments are null-checked before any builder is made, and the two default-field
 * methods hand this instance to TrackerDefaults.
 */
package app.analytics.tracking;

import com.kakao.tiara.data.ActionKind;
import com.kakao.tiara.data.Click;
import com.kakao.tiara.data.ContentList;
import com.kakao.tiara.data.Meta;
import com.kakao.tiara.data.Search;
import com.kakao.tiara.data.TrafficSource;
import com.kakao.tiara.data.ViewImpContent;

import app.data.TemporaryPrefs;

import com.kakao.tiara.track.ActionEventBuilder;
import com.kakao.tiara.track.ImpressionEventBuilder;
import com.kakao.tiara.track.PageViewEventBuilder;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

public final class TiaraTracker implements AnalyticsTracker {
  /**
   * The SDK's tracker, written with its full name because this class has the same simple name,
   * TiaraTracker.
   */
  public final com.kakao.tiara.TiaraTracker tracker;
  /**
   * Supplies the traffic source and channel values that every call except logViewImp attaches to
   * its event.
   */
  public final TemporaryPrefs temporaryPrefs;

  public TiaraTracker(com.kakao.tiara.TiaraTracker tiaraTracker,
      TemporaryPrefs temporaryPref) {
    Intrinsics.checkNotNullParameter(tiaraTracker, "tiaraTracker");
    Intrinsics.checkNotNullParameter(temporaryPref, "temporaryPref");
    this.tracker = tiaraTracker;
    this.temporaryPrefs = temporaryPref;
  }

  @Override public void logClick(String section,
      String pageName,
      String layer1, String layer2,
      String actionName,
      Meta meta,
      Map<String, String> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    // The prefs are read here rather than once at construction, so a change to the stored source
    // or channel shows up in the next event.
    TrafficSource trafficSource = new TrafficSource.Builder().source(temporaryPrefs.tiaraTSource()
        .get())
        .channel(temporaryPrefs.tiaraTChannel().get())
        .build();
    Click.Builder clickBuilder = new Click.Builder().layer1(layer1).layer2(layer2);
    // ActionKind.ClickContent is set only here. logLayerClick builds the same click without a
    // section, page, action kind, meta or custom props.
    new ActionEventBuilder(this.tracker, actionName)
        .actionKind(ActionKind.ClickContent)
        .section(section)
        .page(pageName)
        .click(clickBuilder.build())
        .eventMeta(meta)
        .trafficSource(trafficSource)
        .customProps((Map) customProps)
        .track();
  }

  @Override public void logSearch(String section, String pageName, String actionName, String searchTerm,
      String searchType) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
    Intrinsics.checkNotNullParameter(searchType, "searchType");
    TrafficSource trafficSource = new TrafficSource.Builder().source(temporaryPrefs.tiaraTSource()
        .get())
        .channel(temporaryPrefs.tiaraTChannel().get())
        .build();
    // Unlike logClick, no action kind or custom props are set; the search term and type travel in
    // a Search object.
    Search search = new Search.Builder().searchTerm(searchTerm).searchType(searchType).build();
    Intrinsics.checkNotNullExpressionValue(search, "Builder().searchTerm(searchTerm).searchType(searchType).build()");
    new ActionEventBuilder(this.tracker, actionName)
        .section(section)
        .page(pageName)
        .search(search)
        .trafficSource(trafficSource)
        .track();
  }

  @Override public void logViewImp(String section, String pageName,
      List<? extends Map<String, String>> viewImpContents,
      Map<String, ? extends Object> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(viewImpContents, "viewImpContents");
    // Each input map becomes one ViewImpContent, read by the keys imp_id, imp_provider, imp_type,
    // imp_ordnum and id. A missing key gives null for that field, and an empty list yields an
    // empty ContentList.
    ContentList<ViewImpContent> impList = new ContentList<ViewImpContent>();
    for (Map<String, String> viewImpContent : viewImpContents) {
      impList.addContent(new ViewImpContent.Builder().impId(viewImpContent.get("imp_id"))
          .impProvider(viewImpContent.get("imp_provider"))
          .impType(viewImpContent.get("imp_type"))
          .impOrdNum(viewImpContent.get("imp_ordnum"))
          .id(viewImpContent.get("id"))
          .build());
    }
    // The impression is built with a null action name and, unlike the other calls, with no traffic
    // source.
    new ImpressionEventBuilder(this.tracker, null)
        .section(section)
        .page(pageName)
        .customProps((Map) customProps)
        .viewImpContents(impList)
        .track();
  }

  @Override public void logEvent(String actionName, ActionKind actionKind) {
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    Intrinsics.checkNotNullParameter(actionKind, "actionKind");
    TrafficSource trafficSource = new TrafficSource.Builder().source(temporaryPrefs.tiaraTSource()
        .get())
        .channel(temporaryPrefs.tiaraTChannel().get())
        .build();
    // AppLogBuilder marks the event as an App action, and the caller chooses the action kind. No
    // section or page is attached.
    new AppLogBuilder(tracker, actionName).actionKind(actionKind)
        .trafficSource(trafficSource)
        .track();
  }

  @Override public void logPage(String section, String pageName, String actionName,
      Map<String, String> customProps) {
    Intrinsics.checkNotNullParameter(section, "section");
    Intrinsics.checkNotNullParameter(pageName, "pageName");
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    TrafficSource trafficSource = new TrafficSource.Builder().source(temporaryPrefs.tiaraTSource()
        .get())
        .channel(temporaryPrefs.tiaraTChannel().get())
        .build();
    // Page views carry the section, page, traffic source and custom props, but no action kind.
    new PageViewEventBuilder(this.tracker, actionName)
        .section(section)
        .page(pageName)
        .trafficSource(trafficSource)
        .customProps((Map) customProps)
        .track();
  }

  @Override public void logLayerClick(String layer1, String layer2, String actionName) {
    Intrinsics.checkNotNullParameter(layer1, "layer1");
    // layer2 may be null and goes into the Click as given.
    Intrinsics.checkNotNullParameter(actionName, "actionName");
    TrafficSource trafficSource = new TrafficSource.Builder().source(temporaryPrefs.tiaraTSource()
        .get())
        .channel(temporaryPrefs.tiaraTChannel().get())
        .build();
    Click.Builder clickBuilder = new Click.Builder().layer1(layer1).layer2(layer2);
    new ActionEventBuilder(this.tracker, actionName)
        .click(clickBuilder.build())
        .trafficSource(trafficSource)
        .track();
  }

  @Override
  public void logClickDefaults(String pri, String sec, String pageId, String clickId, String clickName,
      String clickType, String reqId, String uiContext) {
    // Because this tracker is passed on, any calls TrackerDefaults makes on it go to the SDK
    // through the methods above.
    TrackerDefaults.clickWithProvider(this, pri, sec, pageId, clickId, clickName, clickType, reqId, uiContext);
  }

  @Override
  public void logEventDefaults(String pri, String sec, String layer1, String layer2, String eventName,
      String menuType, String eventType, String uiContext, String targetSeq) {
    TrackerDefaults.clickWithName(this, pri, sec, layer1, layer2, eventName, menuType, eventType, uiContext, targetSeq);
  }
}
