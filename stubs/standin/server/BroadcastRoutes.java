/*
 * Stand-in for the broadcast API (the tech host's /api/channel endpoints of CastApi) and the live
 * categories the broadcast settings offer (CategoryApi), part of the stand-in API server. A cast
 * token is issued for a channel of the signed-in user (whose violation info the terms ask first); ready and update keep the broadcast settings
 * (title, category, password, chat options ...) with the cast; register puts the broadcast on air as
 * a live link in the store, so the home lists show it; end removes that live link. The categories are
 * seeded from broadcast.json beside this file.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class BroadcastRoutes {
    private static final String CAST = "/api/channel";

    private BroadcastRoutes() {
    }

    public static void register(StandInServer server) {
        MyRoutes.load("broadcast.json").getAsJsonArray("categories").forEach(server.store().list("categories")::add);
        server.route("GET", "/api/v1/app/featured/liveapp/lives/categories", c -> c.store.list("categories"));
        // The channel's sanctions, asked before a broadcast starts: a channel that broke the rules
        // carries its violation code in the store; the others have none.
        server.route("GET", "/api/v1/app/channels/(\\d+)/violationinfo", c -> {
            JsonObject channel = c.store.find("channels", "id", Long.parseLong(c.path(1)));
            if (channel == null) {
                throw new ApiError(404, "NotFound", "no such channel");
            }
            JsonObject info = new JsonObject();
            info.addProperty("code", channel.has("violationCode") ? channel.get("violationCode").getAsString() : "NoViolation");
            info.addProperty("message", "");
            info.addProperty("refUrl", "");
            return info;
        });
        server.route("POST", CAST + "/(\\d+)/cast_token", c -> {
            long userId = c.user().get("id").getAsLong();
            long channelId = Long.parseLong(c.path(1));
            JsonObject channel = c.store.find("channels", "id", channelId);
            if (channel == null || channel.get("userId").getAsLong() != userId) {
                throw new ApiError(403, "Forbidden", "not a channel of this user");
            }
            JsonObject cast = new JsonObject();
            cast.addProperty("cast_token", "cast-" + channelId + "-" + (c.store.list("casts").size() + 1));
            cast.addProperty("uniq_id", form(c).getOrDefault("uniq_id", ""));
            cast.addProperty("channelId", channelId);
            cast.addProperty("status", "TOKEN");
            c.store.list("casts").add(cast);
            JsonObject token = new JsonObject();
            token.add("cast_token", cast.get("cast_token"));
            token.add("uniq_id", cast.get("uniq_id"));
            return result(token);
        });
        // The settings of the broadcast, before it starts (ready) and while it runs (update).
        server.route("POST", CAST + "/(ready|update)", c -> {
            JsonObject settings = c.body.getAsJsonObject();
            JsonObject cast = cast(c, settings.get("cast_token").getAsString());
            cast.add("settings", settings);
            if ("ready".equals(c.path(1))) {
                cast.addProperty("status", "READY");
            }
            if (cast.has("liveLinkId")) {
                JsonObject link = c.store.find("liveLinks", "id", cast.get("liveLinkId").getAsLong());
                apply(link, settings);
            }
            return result(null);
        });
        server.route("POST", CAST + "/register", c -> {
            Map<String, String> form = form(c);
            JsonObject cast = cast(c, form.get("cast_token"));
            if (!cast.has("settings") || !String.valueOf(cast.get("channelId")).equals(form.get("syrinia_channel_id"))) {
                throw new ApiError(400, "NotReady", "the broadcast has no settings for this channel");
            }
            long id = 0;
            for (var link : c.store.list("liveLinks")) {
                id = Math.max(id, link.getAsJsonObject().get("id").getAsLong());
            }
            JsonObject live = new JsonObject();
            live.addProperty("id", id + 5000);
            live.add("channelId", cast.get("channelId"));
            live.addProperty("liveType", "STREAMING");
            live.addProperty("status", "ONAIR");
            live.addProperty("ageLimit", "ALL");
            live.addProperty("adultsOnly", false);
            live.addProperty("likeCount", 0);
            live.addProperty("ccuCount", "0");
            live.addProperty("playCount", 0);
            live.addProperty("thumbnailUri", "");
            live.addProperty("like", false);
            live.addProperty("startTime", OffsetDateTime.now(ZoneOffset.ofHours(9)).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            live.add("tagList", new JsonArray());
            JsonObject link = new JsonObject();
            link.addProperty("id", id + 1);
            link.add("liveId", live.get("id"));
            link.add("channelId", cast.get("channelId"));
            link.addProperty("section", "home");
            link.addProperty("canShowFanRanking", true);
            JsonObject audioOnly = new JsonObject();
            audioOnly.addProperty("hls", true);
            audioOnly.addProperty("npp", false);
            link.add("canAudioOnly", audioOnly);
            link.add("live", live);
            apply(link, cast.getAsJsonObject("settings"));
            c.store.list("liveLinks").add(link);
            cast.addProperty("liveLinkId", id + 1);
            cast.addProperty("status", "ONAIR");
            JsonObject register = new JsonObject();
            register.addProperty("status", 200);
            register.add("on_time", live.get("startTime"));
            register.add("uniq_id", cast.get("uniq_id"));
            register.add("data", KlimtRoutes.liveLink(c, link));
            return register;
        });
        server.route("POST", CAST + "/end", c -> {
            JsonObject cast = cast(c, form(c).get("cast_token"));
            if (cast.has("liveLinkId")) {
                c.store.remove("liveLinks", c.store.find("liveLinks", "id", cast.get("liveLinkId").getAsLong()));
            }
            cast.addProperty("status", "END");
            JsonObject end = new JsonObject();
            end.addProperty("status", 200);
            end.add("uniq_id", cast.get("uniq_id"));
            return end;
        });
    }

    /** The live link shows the broadcast's settings: title, description, password and donations. */
    private static void apply(JsonObject link, JsonObject settings) {
        JsonObject live = link.getAsJsonObject("live");
        String title = settings.has("title") ? settings.get("title").getAsString() : "";
        link.addProperty("displayTitle", title);
        live.addProperty("title", title);
        live.addProperty("description", settings.has("description") ? settings.get("description").getAsString() : "");
        live.addProperty("needPassword", settings.has("password") && !settings.get("password").getAsString().isEmpty());
        link.addProperty("canDonation", settings.has("is_support") && settings.get("is_support").getAsInt() == 1);
    }

    private static JsonObject cast(Call c, String token) {
        JsonObject cast = token == null ? null : c.store.find("casts", "cast_token", token);
        if (cast == null || "END".equals(cast.get("status").getAsString())) {
            throw new ApiError(404, "NotFound", "no broadcast for this cast token");
        }
        return cast;
    }

    private static Map<String, String> form(Call c) {
        Map<String, String> form = new HashMap<>();
        if (c.body != null) {
            for (String pair : c.body.getAsString().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private static JsonObject result(JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.addProperty("message", "OK");
        if (data != null) {
            body.add("data", data);
        }
        return body;
    }
}
