/*
 * The endpoints of the stand-in API server (see StandInServer), written from the app's Retrofit
 * interfaces (com.kakao.playball.network.api.*, com.kakao.playball.api.*) and the models it reads.
 * Each answers from the Store: records are joined (a link gets its channel, a channel its owner,
 * whether it is on air and whether the viewer subscribes) and paged as the app's Paginated.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

final class KlimtRoutes {

    private static final String APP = "/api/v1/app";
    private static final String EX = APP + "/ex/playball";

    private KlimtRoutes() {
    }

    static void register(StandInServer server) {
        server.route("GET", APP + "/var/apps/version", c -> found(c.store.find("appVersions", "platform",
                c.query.getOrDefault("platform", "ANDROID")), "app version"));
        server.route("GET", APP + "/var/users/profile/defaultimages", c -> c.store.object("defaultImages"));

        server.route("GET", EX + "/home", KlimtRoutes::home);
        server.route("GET", EX + "/home/videolinks/recommended", KlimtRoutes::recommendedVideoLinks);
        server.route("GET", EX + "/(all|tv|tvingtv)/livelinks", KlimtRoutes::liveLinks);
        server.route("GET", EX + "/original/recent", KlimtRoutes::originals);
        server.route("GET", EX + "/([^/]+)/cliplinks/recommended", c -> paginated(
                links(c, "clipLinks", r -> r.get("category").getAsString().equals(c.path(1))), c));
        server.route("GET", EX + "/([^/]+)/cliplinks/featured", c -> {
            JsonArray themes = new JsonArray();
            for (JsonObject theme : c.store.where("themes", t -> t.get("category").getAsString().equals(c.path(1)))) {
                themes.add(theme(c, theme, c.store.object("home").get("themeSize").getAsInt()));
            }
            return themes;
        });
        server.route("GET", EX + "/([^/]+)/cliplinks/featured/([^/]+)", c -> theme(c, found(c.store.where("themes",
                t -> t.get("category").getAsString().equals(c.path(1)) && t.get("type").getAsString().equals(c.path(2)))
                .stream().findFirst().orElse(null), "theme"), Integer.MAX_VALUE));

        server.route("GET", APP + "/livelinks/(\\d+)", c -> liveLink(c, found(c.store.find("liveLinks", "id", c.path(1)), "live link")));
        server.route("GET", APP + "/cliplinks/(\\d+)", c -> clipLink(c, found(c.store.find("clipLinks", "id", c.path(1)), "clip link")));
        server.route("GET", APP + "/channels/(\\d+)", c -> channel(c, Long.parseLong(c.path(1))));

        server.route("GET", APP + "/my", Call::user);
        server.route("PUT", APP + "/my", c -> {
            JsonObject user = c.user();
            if (c.body.getAsJsonObject().has("name")) {
                // a new nickname follows the rules of joining
                c.body.getAsJsonObject().addProperty("name", AuthRoutes.checkedName(c, c.body.getAsJsonObject(), user));
            }
            for (Map.Entry<String, JsonElement> field : c.body.getAsJsonObject().entrySet()) {
                if (!field.getKey().equals("id")) {
                    user.add(field.getKey(), field.getValue());
                }
            }
            return user;
        });
        server.route("GET", APP + "/my/subscribes", c -> {
            long userId = c.user().get("id").getAsLong();
            List<JsonObject> subscriptions = new ArrayList<>();
            for (JsonObject s : c.store.where("subscriptions", s -> s.get("userId").getAsLong() == userId)) {
                JsonObject out = s.deepCopy();
                out.add("channel", channel(c, s.get("channelId").getAsLong()));
                subscriptions.add(out);
            }
            subscriptions.sort(Comparator.comparing(s -> !s.getAsJsonObject("channel").get("onAir").getAsBoolean()));
            return paginated(subscriptions, c);
        });
        server.route("POST", APP + "/my/subscribes", KlimtRoutes::subscribe);
        server.route("PUT", APP + "/my/subscribes", c -> {
            JsonObject subscription = found(subscription(c), "subscription");
            subscription.add("setAlarm", c.body.getAsJsonObject().get("setAlarm"));
            return subscription;
        });
        server.route("DELETE", APP + "/my/subscribes", c -> {
            JsonObject subscription = found(subscription(c), "subscription");
            c.store.remove("subscriptions", subscription);
            JsonObject channel = c.store.find("channels", "id", subscription.get("channelId").getAsLong());
            channel.addProperty("subscriberCount", channel.get("subscriberCount").getAsLong() - 1);
            return "";
        });
        server.route("GET", APP + "/featured/liveapp/my/onairsubscriptionchannels", c -> {
            long userId = c.user().get("id").getAsLong();
            return c.store.where("subscriptions", s -> s.get("userId").getAsLong() == userId
                    && onAir(c, s.get("channelId").getAsLong())).size() > 0;
        });

        server.route("GET", APP + "/pushclients/([^/]+)", c -> found(c.store.find("pushClients", "key", c.path(1)), "push client"));
        server.route("POST", APP + "/pushclients", c -> {
            JsonObject body = c.body.getAsJsonObject();
            String key = body.get("deviceId").getAsString() + "@" + body.get("platform").getAsString().toLowerCase();
            JsonObject client = c.store.find("pushClients", "key", key);
            if (client != null) {
                c.store.remove("pushClients", client);
            }
            body.addProperty("key", key);
            body.addProperty("createTime", now());
            body.addProperty("eventPushUpdateTime", now());
            c.store.list("pushClients").add(body);
            return body;
        });
        server.route("PUT", APP + "/pushclients/([^/]+)", c -> {
            JsonObject client = found(c.store.find("pushClients", "key", c.path(1)), "push client");
            for (Map.Entry<String, JsonElement> field : c.body.getAsJsonObject().entrySet()) {
                client.add(field.getKey(), field.getValue());
            }
            if (c.body.getAsJsonObject().has("canTakeEventPush")) {
                client.addProperty("eventPushUpdateTime", now());
            }
            return client;
        });
    }

    /** HomeTabModel: the staff picks, the top lives by viewers, the banners and the home themes. */
    private static Object home(Call c) {
        JsonObject home = c.store.object("home");
        JsonObject model = new JsonObject();
        JsonArray staffpick = new JsonArray();
        for (JsonElement id : home.getAsJsonArray("staffpickLiveLinkIds")) {
            JsonObject link = c.store.find("liveLinks", "id", id.getAsLong());
            if (link != null && isOnAir(link)) {
                staffpick.add(liveLink(c, link));
            }
        }
        model.add("staffpickLives", staffpick);
        List<JsonObject> top = links(c, "liveLinks", KlimtRoutes::isOnAir);
        top.sort(byCcu());
        model.add("topLives", array(top.subList(0, Math.min(top.size(), home.get("topLiveCount").getAsInt()))));
        model.add("banners", c.store.list("banners"));
        JsonArray themes = new JsonArray();
        for (JsonObject theme : c.store.where("themes", t -> t.get("category").getAsString().equals("home"))) {
            themes.add(theme(c, theme, home.get("themeSize").getAsInt()));
        }
        model.add("themes", themes);
        return model;
    }

    private static Object recommendedVideoLinks(Call c) {
        JsonArray videoLinks = new JsonArray();
        for (JsonElement entry : c.store.object("home").getAsJsonArray("recommended")) {
            JsonObject ref = entry.getAsJsonObject();
            JsonObject videoLink = new JsonObject();
            boolean live = ref.has("liveLinkId");
            JsonObject link = live ? c.store.find("liveLinks", "id", ref.get("liveLinkId").getAsLong())
                    : c.store.find("clipLinks", "id", ref.get("clipLinkId").getAsLong());
            if (link == null || (live && !isOnAir(link))) {
                continue;
            }
            videoLink.add(live ? "liveLink" : "clipLink", live ? liveLink(c, link) : clipLink(c, link));
            videoLink.addProperty("hasLiveLink", live);
            videoLink.addProperty("hasClipLink", !live);
            videoLinks.add(videoLink);
        }
        return videoLinks;
    }

    /** The lives on air (all, or one section, of one tab when asked), sorted by viewers or by start time, newest first. */
    private static Object liveLinks(Call c) {
        String section = c.path(1);
        String tab = c.query.get("tab");
        List<JsonObject> lives = links(c, "liveLinks", l -> isOnAir(l)
                && (section.equals("all") || section.equals(l.get("section").getAsString()))
                && (tab == null || l.has("tab") && tab.equals(l.get("tab").getAsString())));
        lives.sort("CreateTime".equals(c.query.get("sort"))
                ? Comparator.comparing((JsonObject l) -> l.getAsJsonObject("live").get("startTime").getAsString()).reversed()
                : byCcu());
        return paginated(lives, c);
    }

    /** VideoItems of the original channels, newest first, paged by the after and before bounds. */
    private static Object originals(Call c) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject link : links(c, "clipLinks", l -> c.store.find("channels", "id", l.get("channelId").getAsLong())
                .get("isOriginal").getAsBoolean())) {
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "channelId", "displayTitle", "createTime", "channel", "clip", "isFullVod"}) {
                item.add(field, link.get(field));
            }
            item.addProperty("videoType", link.get("isFullVod").getAsBoolean() ? "FULL" : "CLIP");
            items.add(item);
        }
        items.sort(Comparator.comparing((JsonObject i) -> i.get("createTime").getAsString()).reversed());
        int from = 0;
        int to = items.size();
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).get("id").getAsString();
            if (id.equals(c.query.get("after"))) {
                from = i + 1;
            }
            if (id.equals(c.query.get("before"))) {
                to = i;
            }
        }
        List<JsonObject> list = items.subList(Math.min(from, to), Math.min(to, from + c.intQuery("size", 20)));
        return page(list, from + list.size() < to, items.size());
    }

    private static JsonObject theme(Call c, JsonObject theme, int size) {
        JsonObject out = new JsonObject();
        out.add("title", theme.get("title"));
        out.add("type", theme.get("type"));
        JsonArray ids = theme.getAsJsonArray("clipLinkIds");
        JsonArray clips = new JsonArray();
        for (int i = 0; i < Math.min(size, ids.size()); i++) {
            clips.add(clipLink(c, c.store.find("clipLinks", "id", ids.get(i).getAsLong())));
        }
        out.add("clipLinkList", clips);
        out.addProperty("hasMore", ids.size() > size);
        return out;
    }

    private static Object subscribe(Call c) {
        long userId = c.user().get("id").getAsLong();
        JsonObject body = c.body.getAsJsonObject();
        long channelId = channelIdOf(body);
        JsonObject channel = found(c.store.find("channels", "id", channelId), "channel");
        if (subscription(c) != null) {
            throw new ApiError(409, "Duplicated", "already subscribed to channel " + channelId);
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("userId", userId);
        subscription.addProperty("channelId", channelId);
        subscription.addProperty("setAlarm", body.has("setAlarm") && body.get("setAlarm").getAsBoolean());
        c.store.add("subscriptions", subscription);
        channel.addProperty("subscriberCount", channel.get("subscriberCount").getAsLong() + 1);
        return subscription;
    }

    /** The app names the channel as "id" when it subscribes or unsubscribes, and as a subscription's channel when it changes one. */
    private static long channelIdOf(JsonObject body) {
        if (body.has("channelId")) {
            return body.get("channelId").getAsLong();
        }
        return body.has("id") ? body.get("id").getAsLong() : body.getAsJsonObject("channel").get("id").getAsLong();
    }

    private static JsonObject subscription(Call c) {
        long userId = c.user().get("id").getAsLong();
        long channelId = channelIdOf(c.body.getAsJsonObject());
        return c.store.where("subscriptions", s -> s.get("userId").getAsLong() == userId
                && s.get("channelId").getAsLong() == channelId).stream().findFirst().orElse(null);
    }

    /** A channel with its owner, whether it is on air and whether the viewer subscribes to it and added it as a talk channel. */
    static JsonObject channel(Call c, long id) {
        JsonObject channel = found(c.store.find("channels", "id", id), "channel").deepCopy();
        JsonObject owner = c.store.find("users", "id", channel.get("userId").getAsLong());
        channel.add("user", owner == null ? null : owner.deepCopy());
        channel.addProperty("onAir", onAir(c, id));
        JsonObject viewer = c.viewer();
        channel.addProperty("isSubscribe", viewer != null && !c.store.where("subscriptions",
                s -> s.get("userId").getAsLong() == viewer.get("id").getAsLong() && s.get("channelId").getAsLong() == id).isEmpty());
        channel.addProperty("friendChannel", viewer != null && !c.store.where("friendChannels",
                f -> f.get("userId").getAsLong() == viewer.get("id").getAsLong() && f.get("channelId").getAsLong() == id).isEmpty());
        return channel;
    }

    static JsonObject liveLink(Call c, JsonObject link) {
        JsonObject out = link.deepCopy();
        out.add("channel", channel(c, link.get("channelId").getAsLong()));
        return out;
    }

    static JsonObject clipLink(Call c, JsonObject link) {
        return liveLink(c, link);
    }

    private static boolean onAir(Call c, long channelId) {
        return !c.store.where("liveLinks", l -> l.get("channelId").getAsLong() == channelId && isOnAir(l)).isEmpty();
    }

    private static boolean isOnAir(JsonObject liveLink) {
        return "ONAIR".equals(liveLink.getAsJsonObject("live").get("status").getAsString());
    }

    private static Comparator<JsonObject> byCcu() {
        return Comparator.comparingLong((JsonObject l) -> Long.parseLong(l.getAsJsonObject("live").get("ccuCount").getAsString())).reversed();
    }

    /** The records of a collection that pass the test, each joined as the API answers it. */
    private static List<JsonObject> links(Call c, String name, java.util.function.Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject link : c.store.where(name, test)) {
            out.add(name.equals("liveLinks") ? liveLink(c, link) : clipLink(c, link));
        }
        return out;
    }

    /** The app's Paginated: page (from 1) and size from the query. */
    private static JsonObject paginated(List<JsonObject> all, Call c) {
        int size = c.intQuery("size", 20);
        int from = Math.min(all.size(), (c.intQuery("page", 1) - 1) * size);
        return page(all.subList(from, Math.min(all.size(), from + size)), from + size < all.size(), all.size());
    }

    private static JsonObject page(List<JsonObject> list, boolean hasMore, int totalCount) {
        JsonObject page = new JsonObject();
        page.addProperty("hasMore", hasMore);
        if (!list.isEmpty()) {
            page.add("lastItem", list.get(list.size() - 1));
        }
        page.add("list", array(list));
        page.addProperty("totalCount", totalCount);
        return page;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static <T> T found(T record, String what) {
        if (record == null) {
            throw new ApiError(404, "NotFound", what + " not found");
        }
        return record;
    }

    /** A push client's times, as the app reads them (yyyy-MM-dd HH:mm:ss, local time). */
    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
