/*
 * Stand-in for the player SDK's play-info (katz) endpoint, part of the stand-in API server: where a
 * clip plays from (its video location on the media host, in the asked profile, HIGH when none is
 * asked), the offset it resumes from, and the ad request its player sends to the ad server (the
 * clip's link id, which the ad server's documents are chosen by). The clips are the store's clipLinks; an unknown clip is
 * NotFound and a paid one NeedPurchased, as the API host's video location answers. A live (the store's liveLinks)
 * plays its stream while it is on air; a finished one is LiveFinished. The player's requests name a clip "id@my" and a
 * live "id@now" (VideoRequest's link ids); the bare id is taken too.
 */
package standin.server;

import com.google.gson.JsonObject;

import standin.server.StandInServer.ApiError;

public final class PlayerRoutes {
    private PlayerRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "/katz/v1/cliplinks/(\\d+)(?:@my)?/readyNplay", c -> {
            JsonObject link = c.store.find("clipLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no clip link " + c.path(1));
            }
            JsonObject clip = link.getAsJsonObject("clip");
            if (clip.has("isPaid") && clip.get("isPaid").getAsBoolean()) {
                throw new ApiError(403, "NeedPurchased", "this clip is paid and not purchased");
            }
            String profile = c.query.getOrDefault("profile", "HIGH");
            JsonObject location = new JsonObject();
            location.addProperty("url", "http://media.example/clip/" + clip.get("vid").getAsString() + "/" + profile + ".mp4");
            location.addProperty("profile", profile);
            JsonObject play = new JsonObject();
            play.addProperty("linkId", c.path(1));
            play.addProperty("tid", c.path(1) + "-" + System.currentTimeMillis());
            play.addProperty("metaUrl", "https://tv.example/katz/v1/cliplinks/" + c.path(1) + "/meta");
            play.add("videoLocation", location);
            play.addProperty("resumeOffset", 0);
            JsonObject vmapRequest = new JsonObject();
            vmapRequest.addProperty("linkId", c.path(1));
            play.add("vmapReq", vmapRequest);
            return play;
        });
        // A clip's meta (the play info's metaUrl): its link and the message template its share sends.
        server.route("GET", "/katz/v1/cliplinks/(\\d+)/meta", c -> {
            JsonObject link = c.store.find("clipLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no clip link " + c.path(1));
            }
            JsonObject kakaoLink = new JsonObject();
            kakaoLink.addProperty("templateId", "clip");
            JsonObject args = new JsonObject();
            args.addProperty("title", link.getAsJsonObject("clip").get("title").getAsString());
            args.addProperty("clipLinkId", c.path(1));
            kakaoLink.add("templateArgs", args);
            JsonObject meta = new JsonObject();
            meta.add("clipLink", link);
            meta.addProperty("canAutoPlayAtFeed", true);
            meta.add("kakaoLink", kakaoLink);
            return meta;
        });
        // A live's play info: its stream on the media host while it is on air (no ads, no resume).
        server.route("GET", "/katz/v1/livelinks/(\\d+)(?:@now)?/readyNplay", c -> {
            JsonObject link = c.store.find("liveLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no live link " + c.path(1));
            }
            if (!"ONAIR".equals(link.getAsJsonObject("live").get("status").getAsString())) {
                throw new ApiError(400, "LiveFinished", "the live is not on air");
            }
            String profile = c.query.getOrDefault("profile", "HIGH");
            JsonObject location = new JsonObject();
            location.addProperty("url", "http://media.example/live/" + link.get("liveId").getAsString() + "/" + profile + ".m3u8");
            location.addProperty("profile", profile);
            JsonObject play = new JsonObject();
            play.addProperty("linkId", c.path(1));
            play.addProperty("tid", c.path(1) + "-" + System.currentTimeMillis());
            play.add("videoLocation", location);
            play.addProperty("resumeOffset", 0);
            return play;
        });
    }
}
