/*
 * Stand-in for the channel-home and search endpoints of the app's API (ChannelApi, SearchApi), part
 * of the stand-in API server: a channel's live, clip and video links, and the keyword search over
 * the store's channels, live links and clip links, paged as the app's Paginated. Its own records
 * (channelsearch.json beside this file) are added to the store when it is registered.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import standin.server.StandInServer.Call;

public final class ChannelSearchRoutes {
    private static final String APP = "/api/v1/app";

    private ChannelSearchRoutes() {
    }

    /** Adds the routes and the records once per server. */
    public static synchronized void register(StandInServer server) {
        JsonArray marks = server.store().list("channelSearchRoutes");
        if (marks.size() > 0) {
            return;
        }
        marks.add(true);
        seed(server.store());
        server.route("GET", APP + "/channels/(\\d+)/livelinks", c -> paged(c, channelLinks(c, "liveLinks")));
        server.route("GET", APP + "/channels/(\\d+)/cliplinks", c -> paged(c, channelLinks(c, "clipLinks")));
        server.route("GET", APP + "/channels/(\\d+)/videolinks", ChannelSearchRoutes::videoLinks);
        server.route("GET", APP + "/search", c -> paged(c, found(c, "liveLinks")));
        server.route("GET", APP + "/search/livelinks", c -> paged(c, found(c, "liveLinks")));
        server.route("GET", APP + "/search/livelinks/tag", c -> paged(c, links(c, "liveLinks", l -> hasTag(l, keyword(c)))));
        server.route("GET", APP + "/search/cliplinks", c -> paged(c, found(c, "clipLinks")));
        server.route("GET", APP + "/search/channels", c -> paged(c, found(c, "channels")));
        server.route("GET", APP + "/search/total", c -> {
            JsonObject total = new JsonObject();
            total.add("channelList", paged(c, found(c, "channels")));
            total.add("liveLinkList", paged(c, found(c, "liveLinks")));
            total.add("clipLinkList", paged(c, found(c, "clipLinks")));
            return total;
        });
    }

    private static void seed(Store store) {
        try (InputStream in = ChannelSearchRoutes.class.getResourceAsStream("channelsearch.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : data.keySet()) {
                for (JsonElement record : data.getAsJsonArray(name)) {
                    store.list(name).add(record);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("channelsearch.json", e);
        }
    }

    /** The channel's links, newest first; a live status in the query keeps only those lives. */
    private static List<JsonObject> channelLinks(Call c, String name) {
        long channelId = KlimtRoutes.channel(c, Long.parseLong(c.path(1))).get("id").getAsLong();
        String status = c.query.get("liveStatus");
        List<JsonObject> out = links(c, name, l -> l.get("channelId").getAsLong() == channelId
                && (status == null || status.isEmpty() || status.equals(l.getAsJsonObject("live").get("status").getAsString())));
        out.sort(Comparator.comparing((JsonObject l) -> l.has("createTime") ? l.get("createTime").getAsString() : "").reversed());
        return out;
    }

    /** The channel's lives on the first page only, then its clips paged. */
    private static Object videoLinks(Call c) {
        JsonObject clips = paged(c, channelLinks(c, "clipLinks"));
        JsonObject out = new JsonObject();
        out.addProperty("hasMore", clips.get("hasMore").getAsBoolean());
        out.add("liveLinkList", c.intQuery("page", 1) == 1 ? array(channelLinks(c, "liveLinks")) : new JsonArray());
        out.add("clipLinkList", clips.getAsJsonArray("list"));
        return out;
    }

    private static String keyword(Call c) {
        String q = c.query.get("q");
        return q == null ? "" : q.trim().toLowerCase(Locale.ROOT);
    }

    /** Records whose title, name or tags hold the keyword; an empty keyword matches nothing. */
    private static List<JsonObject> found(Call c, String name) {
        String q = keyword(c);
        if (q.isEmpty()) {
            return new ArrayList<>();
        }
        if (name.equals("channels")) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject ch : c.store.where("channels", ch -> contains(ch, "name", q) || hasTag(ch, q))) {
                out.add(KlimtRoutes.channel(c, ch.get("id").getAsLong()));
            }
            return out;
        }
        return links(c, name, l -> contains(l, "displayTitle", q) || hasTag(l, q)
                || contains(c.store.find("channels", "id", l.get("channelId").getAsLong()), "name", q));
    }

    private static List<JsonObject> links(Call c, String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : c.store.where(name, test)) {
            out.add(KlimtRoutes.liveLink(c, link));
        }
        return out;
    }

    private static boolean contains(JsonObject record, String field, String q) {
        return record != null && record.has(field) && record.get(field).getAsString().toLowerCase(Locale.ROOT).contains(q);
    }

    private static boolean hasTag(JsonObject record, String q) {
        JsonObject inner = record.has("live") ? record.getAsJsonObject("live") : record.has("clip") ? record.getAsJsonObject("clip") : record;
        if (!inner.has("tagList") || q.isEmpty()) {
            return false;
        }
        for (JsonElement tag : inner.getAsJsonArray("tagList")) {
            if (tag.getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                return true;
            }
        }
        return false;
    }

    /** The app's Paginated: page (from 1) and size from the query. */
    private static JsonObject paged(Call c, List<JsonObject> all) {
        int size = c.intQuery("size", 20);
        int from = Math.min(all.size(), (c.intQuery("page", 1) - 1) * size);
        JsonObject page = new JsonObject();
        page.addProperty("hasMore", from + size < all.size());
        page.add("list", array(all.subList(from, Math.min(all.size(), from + size))));
        page.addProperty("totalCount", all.size());
        return page;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }
}
