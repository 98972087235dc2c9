/*
 * Stand-in for the analytics SDK's com.kakao.tiara.data.LogBuilder (served by no registry): collects
 * one log's fields and hands them to the tracker (logcat only).
 */
package com.kakao.tiara.data;

import com.kakao.tiara.TiaraTracker;

import java.util.LinkedHashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class LogBuilder<T extends LogBuilder<T>> {
    protected final TiaraTracker tracker;
    protected final Map<String, Object> fields = new LinkedHashMap<>();

    public LogBuilder(TiaraTracker tracker, String actionName) {
        this.tracker = tracker;
        fields.put("action", actionName);
    }

    private T put(String key, Object value) {
        fields.put(key, value);
        return (T) this;
    }

    public T actionType(ActionType v) { return put("actionType", v); }
    public T actionKind(ActionKind v) { return put("actionKind", v); }
    public T section(String v) { return put("section", v); }
    public T page(String v) { return put("page", v); }
    public T click(Click v) { return put("click", v); }
    public T eventMeta(Meta v) { return put("eventMeta", v); }
    public T trafficSource(TrafficSource v) { return put("trafficSource", v); }
    public T customProps(Map<String, String> v) { return put("customProps", v); }
    public T search(Search v) { return put("search", v); }
    public T usage(Usage v) { return put("usage", v); }
    public T viewImpContents(ContentList<ViewImpContent> v) { return put("viewImpContents", v); }

    public void track() {
        if (tracker != null) tracker.track(getClass().getSimpleName() + fields);
    }
}
