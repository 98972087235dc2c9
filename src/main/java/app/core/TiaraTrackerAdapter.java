/*
 * Adapts the TiaraTracker analytics client to the app's AnalyticsTracker interface. Each log
 * method builds one event with the matching builder (impression, usage, click or action), sets
 * section, page and custom properties, then calls track. getSessionId reads the tracker's stored
 * uuid. Incoming string maps are read by fixed keys, so a missing key yields a null field rather
 * than an error.
 */
package app.core;

import com.kakao.tiara.data.Click;
import com.kakao.tiara.data.ContentList;
import com.kakao.tiara.data.Meta;
import com.kakao.tiara.data.Usage;
import com.kakao.tiara.data.ViewImpContent;

import app.image.AnalyticsTracker;

import com.kakao.tiara.TiaraTracker;
import com.kakao.tiara.track.ActionEventBuilder;
import com.kakao.tiara.track.ClickEventBuilder;
import com.kakao.tiara.track.ImpressionEventBuilder;
import com.kakao.tiara.track.UsageEventBuilder;

import java.util.ArrayList;
import java.util.Map;

public final class TiaraTrackerAdapter implements AnalyticsTracker {

    /**
     * The factory ignores svcDomain. Every adapter it creates wraps the single tracker given at
     * construction, so all adapters share that tracker's settings and session id.
     */
    public static final class TiaraTrackerAdapterFactory implements AnalyticsTracker.Factory {

        public final TiaraTracker tiaraTracker;

        public TiaraTrackerAdapterFactory(TiaraTracker tiaraTracker) {
            this.tiaraTracker = tiaraTracker;
        }

        @Override
        public AnalyticsTracker create(String svcDomain) {
            return new TiaraTrackerAdapter(tiaraTracker);
        }
    }

    public final TiaraTracker tiaraTracker;

    public TiaraTrackerAdapter(TiaraTracker tiaraTracker) {
        this.tiaraTracker = tiaraTracker;
    }

    @Override
    public void logEvents(String section,
                          String pageName,
                          ArrayList<Map<String, String>> viewImpContents,
                          Map<String, ?> customProps) {
        // Each map in viewImpContents becomes one ViewImpContent, read by the keys imp_id,
        // imp_provider, imp_type, imp_ordnum and id. For example, a list of two maps gives a
        // ContentList of two entries in the same order. A null list throws NullPointerException in
        // the loop.
        ContentList<ViewImpContent> contents = new ContentList();

        for (Map<String, String> content : viewImpContents ) {
            contents.addContent(new ViewImpContent.Builder()
                    .impId(content.get("imp_id"))
                    .impProvider(content.get("imp_provider"))
                    .impType(content.get("imp_type"))
                    .impOrdNum(content.get("imp_ordnum"))
                    .id(content.get("id"))
                    .build());
        }
        // The impression builder gets a null action name, so section and page alone identify the
        // event. The raw Map cast drops the wildcard so customProps accepts the caller's map.
        new ImpressionEventBuilder(tiaraTracker, null)
                .section(section)
                .page(pageName)
                .customProps((Map) customProps)
                .viewImpContents(contents)
                .track();
    }

    @Override
    public void logView(String section,
                        String pageName,
                        String duration,
                        Map<String, ?> customProps) {
        // The caller's duration string is passed through without parsing or validation.
        Usage usage = new Usage.Builder()
                .duration(duration)
                .build();
        new UsageEventBuilder(tiaraTracker, null)
                .section(section)
                .page(pageName)
                .usage(usage)
                .customProps((Map) customProps)
                .track();
    }

    @Override
    public String getSessionId() {
        // Reads the uuid straight from the shared tracker's settings, so adapters built on the
        // same tracker report the same session id.
        String uuid = tiaraTracker.settings.uuid;
        return  uuid;
    }

    @Override
    public void logPurchase(String actionName,
                            String section,
                            String pageName,
                            String layer1,
                            String ordNum,
                            Map<String, ?> customProps,
                            Map<String, String> metaMap) {
        // The click carries ordNum and layer1 exactly as the caller supplied them.
        Click click = new Click.Builder()
                .ordNum(ordNum)
                .layer1(layer1)
                .build();
        // Meta is optional. A null metaMap sends no meta, while a map missing some of name,
        // provider, providerType or id still builds a Meta with those fields left null.
        Meta meta = metaMap == null ? null : new Meta.Builder()
                .name(metaMap.get("name"))
                .provider(metaMap.get("provider"))
                .providerType(metaMap.get("providerType"))
                .id(metaMap.get("id"))
                .build();
        // Purchases are tracked as click events named by actionName, carrying both the click
        // position and the meta.
        new ClickEventBuilder(tiaraTracker, actionName)
                .customProps((Map) customProps)
                .section(section)
                .page(pageName)
                .click(click)
                .eventMeta(meta)
                .track();
    }

    @Override
    public void logError(String actionName,
                         String section,
                         String pageName,
                         Map<String, ?> customProps) {
        // Errors go out as plain action events with no click or meta data attached.
        new ActionEventBuilder(tiaraTracker, actionName)
                .customProps((Map) customProps)
                .section(section)
                .page(pageName)
                .track();
    }
}
