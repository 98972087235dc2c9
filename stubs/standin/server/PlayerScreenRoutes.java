/*
 * Stand-in for the player screen's endpoints on the API host (part of the stand-in API server):
 * a clip's related clips, the clips recommended after a live, a live's like and its statistics (its viewers are
 * those in its chat room, its cookies those donated to it), and where a clip's video or a live's
 * audio plays from. Written from the app's ClipLinkApi, ClipLinkService, LiveLinkApiV1 and
 * LiveLinkServiceV1; the answers come from the Store's clipLinks and liveLinks, joined as the other
 * endpoints join them. Likes are kept per user in the store's "liveLikes". A paid clip plays only for
 * a viewer with a record in the store's "purchases" (userId, clipLinkId); no endpoint makes one (the
 * billing stand-in answers unpaid), only a test's own call may add it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class PlayerScreenRoutes {
    private static final String MEDIA = "http://media.example";

    private PlayerScreenRoutes() {
    }

    public static void register(StandInServer server) {
        // The other clips, those of the same channel first, then those of the same category, the
        // most played first within each; paged as the app's RecommendVideoList (v3) or Paginated (v1).
        server.route("GET", "/api/v[13]/app/cliplinks/(\\d+)/related/cliplinks", PlayerScreenRoutes::related);
        // The clips recommended after a live: its channel's first, then the others, the most played first within each.
        server.route("GET", "/api/v1/app/livelinks/(\\d+)/recommended/cliplinks", c -> {
            long channelId = liveLink(c).get("channelId").getAsLong();
            return page(c, c.store.where("clipLinks", l -> true), channelId, "");
        });
        server.route("POST", "/api/v1/app/livelinks/(\\d+)/like", PlayerScreenRoutes::like);
        server.route("GET", "/api/v1/app/livelinks/(\\d+)/stat", c -> {
            JsonObject link = liveLink(c);
            JsonObject live = link.getAsJsonObject("live");
            JsonObject stat = new JsonObject();
            stat.addProperty("displayTitle", link.get("displayTitle").getAsString());
            // the viewers now in the live's chat room, and the cookies donated to the live so far
            JsonObject room = c.store.find("chatRooms", "liveLinkId", link.get("id").getAsLong());
            stat.addProperty("ccuCount", String.valueOf(room == null ? 0 : ChatRoutes.count(c, room.get("roomId").getAsString())));
            stat.addProperty("playCount", live.get("playCount").getAsString());
            stat.addProperty("likeCount", live.get("likeCount").getAsString());
            long donated = 0;
            for (JsonObject donation : c.store.where("cookieDonations", d -> d.get("liveLinkId").getAsLong() == link.get("id").getAsLong())) {
                donated += donation.get("count").getAsLong();
            }
            stat.addProperty("donatedTotalCookieCount", String.valueOf(donated));
            return stat;
        });
        server.route("GET", "/api/v1/app/cliplinks/(\\d+)/raw/videolocation", c -> {
            JsonObject clip = found(c.store.find("clipLinks", "id", c.path(1)), "clip link").getAsJsonObject("clip");
            if (clip.has("isPaid") && clip.get("isPaid").getAsBoolean() && !purchased(c)) {
                throw new ApiError(403, "NeedPurchased", "this clip is paid and not purchased");
            }
            String profile = c.query.getOrDefault("profile", "HIGH");
            return location(MEDIA + "/clip/" + clip.get("vid").getAsString() + "/" + profile + ".m3u8", profile);
        });
        server.route("GET", "/api/v1/app/livelinks/(\\d+)/raw/audiolocation", c -> {
            JsonObject link = liveLink(c);
            if (!link.has("canAudioOnly") || !link.getAsJsonObject("canAudioOnly").get("hls").getAsBoolean()) {
                throw new ApiError(400, "AudioNotSupported", "this live has no audio-only stream");
            }
            if (!"ONAIR".equals(link.getAsJsonObject("live").get("status").getAsString())) {
                throw new ApiError(400, "LiveFinished", "the live is not on air");
            }
            return location(MEDIA + "/live/" + link.get("liveId").getAsString() + "/audio.m3u8", "AUDIO");
        });
    }

    private static Object related(Call c) {
        JsonObject self = found(c.store.find("clipLinks", "id", c.path(1)), "clip link");
        String category = self.has("category") ? self.get("category").getAsString() : "";
        return page(c, c.store.where("clipLinks", l -> !l.get("id").equals(self.get("id"))), self.get("channelId").getAsLong(), category);
    }

    private static JsonObject page(Call c, List<JsonObject> links, long channelId, String category) {
        List<JsonObject> others = new ArrayList<>(links);
        others.sort(Comparator.comparingInt((JsonObject l) -> l.get("channelId").getAsLong() == channelId ? 0
                        : category.equals(l.has("category") ? l.get("category").getAsString() : null) ? 1 : 2)
                .thenComparing(l -> -l.getAsJsonObject("clip").get("playCount").getAsLong()));
        int size = c.intQuery("size", 20);
        int from = Math.min(others.size(), (c.intQuery("page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject link : others.subList(from, Math.min(others.size(), from + size))) {
            list.add(KlimtRoutes.clipLink(c, link));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("hasMore", from + size < others.size());
        page.addProperty("totalCount", others.size());
        return page;
    }

    /** A signed-in viewer likes a live once; the live's like count goes up by one that time. */
    private static Object like(Call c) {
        JsonObject user = c.user();
        JsonObject link = liveLink(c);
        JsonObject live = link.getAsJsonObject("live");
        long userId = user.get("id").getAsLong();
        long linkId = link.get("id").getAsLong();
        if (c.store.where("liveLikes", l -> l.get("userId").getAsLong() == userId
                && l.get("liveLinkId").getAsLong() == linkId).isEmpty()) {
            JsonObject like = new JsonObject();
            like.addProperty("userId", userId);
            like.addProperty("liveLinkId", linkId);
            c.store.add("liveLikes", like);
            synchronized (c.store) {
                live.addProperty("likeCount", live.get("likeCount").getAsLong() + 1);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("likeCount", live.get("likeCount").getAsLong());
        return answer;
    }

    /** The viewer holds a purchase of the clip (a record of the store's purchases: userId, clipLinkId). */
    static boolean purchased(Call c) {
        JsonObject viewer = c.viewer();
        return viewer != null && !c.store.where("purchases", p -> p.get("userId").getAsLong() == viewer.get("id").getAsLong()
                && p.get("clipLinkId").getAsString().equals(c.path(1))).isEmpty();
    }

    private static JsonObject liveLink(Call c) {
        return found(c.store.find("liveLinks", "id", c.path(1)), "live link");
    }

    private static JsonObject location(String url, String profile) {
        JsonObject location = new JsonObject();
        location.addProperty("url", url);
        location.addProperty("profile", profile);
        return location;
    }

    private static <T> T found(T record, String what) {
        if (record == null) {
            throw new ApiError(404, "NotFound", what + " not found");
        }
        return record;
    }
}
