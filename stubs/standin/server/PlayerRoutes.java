/*
 * Stand-in for the player SDK's play-info (katz) endpoint, part of the stand-in API server: where a
 * clip plays from (its video location on the media host, in the asked profile, HIGH when none is
 * asked), the offset it resumes from, and the ad request its player sends to the ad server (the
 * clip's link id, which the ad server's documents are chosen by). The clips are the store's clipLinks; an unknown clip is
 * NotFound. A paid clip that the viewer has not purchased (see PlayerScreenRoutes) plays its preview, with its purchase
 * page (served here, answering unpaid) and guide. A locked clip (its password kept in the
 * store's clipPasswords, apart from the clip, which only says needPassword) is NeedPassword without the player's password
 * query and PasswordIncorrect with a wrong one. An adults-only clip (ageLimit AGE_19) is Need19Login without a viewer (the
 * player's sign-in token), NeedAuth19 with the age check's page for one whose age is not verified (auth.json's ageVerified),
 * and plays for a verified one. A live (the store's liveLinks)
 * plays its stream while it is on air (its meta names the live link); a finished one is LiveFinished. The player's requests name a clip "id@my" and a
 * live "id@now" (VideoRequest's link ids); the bare id is taken too.
 * The media host's streams (the video locations) are described to the engine stand-in as JSON: a clip's stream, as a live's,
 * holds every track of it (the clip's videoOutputList; the player's quality filter plays the asked profile) and lasts the
 * clip's duration, a paid clip's preview its previewDuration; a live's stream holds every track (its audio stream none) and
 * has no duration: it is served while the live is on air.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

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
            boolean preview = clip.has("isPaid") && clip.get("isPaid").getAsBoolean() && !PlayerScreenRoutes.purchased(c);
            checkPassword(c, c.store.find("clipPasswords", "clipLinkId", c.path(1)));
            if ("AGE_19".equals(clip.get("ageLimit").getAsString()) && (c.viewer() == null || !AuthRoutes.listed(c, "ageVerified", c.viewer()))) {
                // a viewer whose age is not verified (auth.json) is sent to the age check, others to sign in
                JsonObject ageCheck = new JsonObject();
                ageCheck.addProperty("url", "https://tv.example/ageauth?age=19&adults_only=true");
                throw c.viewer() == null ? new ApiError(403, "Need19Login", "sign in to watch this clip")
                        : new ApiError(403, "NeedAuth19", "adult certification is needed for this clip", ageCheck);
            }
            String profile = c.query.getOrDefault("profile", "HIGH");
            JsonObject location = new JsonObject();
            location.addProperty("url", "http://media.example/clip/" + clip.get("vid").getAsString() + "/"
                    + (preview ? "preview" : profile) + ".m3u8");
            location.addProperty("profile", profile);
            JsonObject play = new JsonObject();
            play.addProperty("linkId", c.path(1));
            play.addProperty("tid", c.path(1) + "-" + System.currentTimeMillis());
            play.addProperty("metaUrl", "https://tv.example/katz/v1/cliplinks/" + c.path(1) + "/meta");
            play.add("videoLocation", location);
            play.addProperty("resumeOffset", 0);
            if (preview) {
                JsonObject purchase = new JsonObject();
                purchase.addProperty("purchaseLink", "https://tv.example/purchase/cliplinks/" + c.path(1));
                purchase.addProperty("guideMessage", "Buy this clip to watch all of it");
                play.add("purchase", purchase);
                return play;
            }
            JsonObject vmapRequest = new JsonObject();
            vmapRequest.addProperty("linkId", c.path(1));
            play.add("vmapReq", vmapRequest);
            return play;
        });
        // The purchase page of a paid clip (its play info's purchaseLink). Billing is a stand-in that answers unpaid:
        // the page never completes a purchase, and no endpoint adds one to the store's purchases.
        server.route("GET", "/purchase/cliplinks/(\\d+)", c -> {
            JsonObject link = c.store.find("clipLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no clip link " + c.path(1));
            }
            return "<html><head><title>Purchase</title></head><body><h1>" + link.get("displayTitle").getAsString()
                    + "</h1><p>The payment was not completed: this clip is not purchased.</p></body></html>";
        });
        // A clip's meta (the play info's metaUrl): its link, the message template its share sends and its rating (the store's clipRatings).
        server.route("GET", "/katz/v1/cliplinks/(\\d+)/meta", c -> {
            JsonObject link = c.store.find("clipLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no clip link " + c.path(1));
            }
            JsonObject kakaoLink = new JsonObject();
            kakaoLink.addProperty("templateId", "1001");
            JsonObject args = new JsonObject();
            args.addProperty("title", link.getAsJsonObject("clip").get("title").getAsString());
            args.addProperty("clipLinkId", c.path(1));
            kakaoLink.add("templateArgs", args);
            JsonObject meta = new JsonObject();
            meta.add("clipLink", link);
            meta.addProperty("canAutoPlayAtFeed", true);
            meta.add("kakaoLink", kakaoLink);
            JsonObject rating = c.store.find("clipRatings", "clipLinkId", c.path(1));
            if (rating != null) {
                meta.add("rating", rating.get("rating"));
            }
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
            play.addProperty("metaUrl", "https://tv.example/katz/v1/livelinks/" + c.path(1) + "/meta");
            play.add("videoLocation", location);
            play.addProperty("resumeOffset", 0);
            return play;
        });
        server.route("GET", "/clip/(\\w+)/(\\w+)\\.m3u8", c -> {
            List<JsonObject> links = c.store.where("clipLinks", l -> c.path(1).equals(l.getAsJsonObject("clip").get("vid").getAsString()));
            String length = "preview".equals(c.path(2)) ? "previewDuration" : "duration";
            if (links.isEmpty() || !links.get(0).getAsJsonObject("clip").has(length)) {
                throw new ApiError(404, "NotFound", "no stream " + c.path(2) + " of clip " + c.path(1));
            }
            JsonArray tracks = new JsonArray();
            for (JsonElement output : links.get(0).getAsJsonObject("clip").getAsJsonArray("videoOutputList")) {
                JsonObject format = output.getAsJsonObject();
                tracks.add(track(format.get("width").getAsInt(), format.get("height").getAsInt(), 1000 * format.get("kbps").getAsInt()));
            }
            JsonObject media = new JsonObject();
            media.add("tracks", tracks);
            media.addProperty("durationMs", 1000L * links.get(0).getAsJsonObject("clip").get(length).getAsLong());
            return media;
        });
        server.route("GET", "/live/(\\d+)/(\\w+)\\.m3u8", c -> {
            if (c.store.where("liveLinks", l -> c.path(1).equals(l.get("liveId").getAsString())
                    && "ONAIR".equals(l.getAsJsonObject("live").get("status").getAsString())).isEmpty()) {
                throw new ApiError(404, "LiveFinished", "live " + c.path(1) + " is not on air");
            }
            return stream("audio".equals(c.path(2)));
        });
        // A live's meta (the play info's metaUrl): its link and the message template its share sends.
        server.route("GET", "/katz/v1/livelinks/(\\d+)/meta", c -> {
            JsonObject link = c.store.find("liveLinks", "id", c.path(1));
            if (link == null) {
                throw new ApiError(404, "NotFound", "no live link " + c.path(1));
            }
            JsonObject kakaoLink = new JsonObject();
            kakaoLink.addProperty("templateId", "1002");
            JsonObject args = new JsonObject();
            args.addProperty("title", link.get("displayTitle").getAsString());
            args.addProperty("liveLinkId", c.path(1));
            kakaoLink.add("templateArgs", args);
            JsonObject meta = new JsonObject();
            meta.add("liveLink", link);
            meta.add("kakaoLink", kakaoLink);
            return meta;
        });
    }

    /** The tracks of the media host's streams: profile, width, height, bitrate. */
    private static final String[][] TRACKS = {{"HIGH4", "1920", "1080", "4000000"}, {"HIGH", "1280", "720", "2000000"},
            {"MAIN", "854", "480", "1000000"}, {"BASE", "640", "360", "600000"}, {"LOW", "426", "240", "400000"}};

    /** A live's stream: every track, none for its audio stream. */
    private static JsonObject stream(boolean audio) {
        JsonArray tracks = new JsonArray();
        for (String[] track : TRACKS) {
            if (!audio) {
                tracks.add(track(Integer.parseInt(track[1]), Integer.parseInt(track[2]), Integer.parseInt(track[3])));
            }
        }
        JsonObject media = new JsonObject();
        media.add("tracks", tracks);
        return media;
    }

    /** A track as the engine stand-in reads it. */
    private static JsonObject track(int width, int height, int bitrate) {
        JsonObject format = new JsonObject();
        format.addProperty("width", width);
        format.addProperty("height", height);
        format.addProperty("bitrate", bitrate);
        return format;
    }

    /** A locked link (one with a record in the store's clipPasswords) plays only with its password. */
    private static void checkPassword(StandInServer.Call c, JsonObject lock) {
        if (lock == null) {
            return;
        }
        String given = c.query.get("password");
        if (given == null || given.isEmpty()) {
            throw new ApiError(403, "NeedPassword", "this clip is locked with a password");
        }
        if (!given.equals(lock.get("password").getAsString())) {
            throw new ApiError(403, "PasswordIncorrect", "the password is incorrect");
        }
    }
}
