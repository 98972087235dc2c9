/*
 * Keeps configured PVT events grouped by name and sends single PVT requests. indexEvents replaces
 * the grouping and resets count. sendPvt builds a request with logging headers and an optional ad
 * id header, then launches a SendJob on the IO dispatcher in GlobalScope and returns its Job, so a
 * caller can join or cancel it.
 */
package app.player.tracking;

import app.http.request.HttpRequest;

import com.kakao.tv.player.model.katz.KatzPvtEvent;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class PvtTracker {
    public int count;
    /**
     * An EnumMap keyed by the name enum, so iteration follows the enum's declaration order rather
     * than input order.
     */
    public final Map<KatzPvtEvent.Name, List<KatzPvtEvent>> eventsByName = new EnumMap<>(KatzPvtEvent.Name.class);

    public final void indexEvents(List<KatzPvtEvent> events) {
        this.eventsByName.clear();
        this.count = 0;
        if (events != null) {
            for (KatzPvtEvent event : events) {
                KatzPvtEvent.Name name = event.getName();
                // Events without a name are dropped, and events sharing a name are appended to one
                // list in input order.
                if (name != null) {
                    List<KatzPvtEvent> list = this.eventsByName.get(name);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(event);
                    this.eventsByName.put(name, list);
                }
            }
        }
    }

    public final Job sendPvt(String url, String adid, String prefix) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        HashMap<String, String> map = new HashMap<>();
        map.put("Logger-Type", "syrinia/pvt");
        // The caller's prefix is passed along unchanged as the Logger-Prefix header.
        map.put("Logger-Prefix", prefix);
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.setHeaders(map);
        String key = "X-SYRINIA-ADID";
        Intrinsics.checkNotNullParameter(key, "key");
        // The ad id header is only added when a non-empty id is given.
        if ((14 > 0 ? 1 : 0) != 0 && (adid == null || adid.length() == 0 ? 1 : 0) == 0) {
            builder.getHeaders().put(key, adid);
        }
        HttpRequest request = builder.build();
        return kotlinx.coroutines.BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SendJob(request, null));
    }
}
