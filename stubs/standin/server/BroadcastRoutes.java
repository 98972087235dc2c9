/*
 * Stand-in for the broadcast API (the tech host's /api/channel endpoints of CastApi) and the live
 * categories the broadcast settings offer (CategoryApi), part of the stand-in API server. A channel's
 * revenues (donations, ads) with their partners, seeded from broadcast.json, answer the business API's
 * channel (/biz/api/v1/app/channels/{id}), which the broadcast settings read. A cast
 * token is issued for a channel of the signed-in user (whose violation info the terms ask first); ready and update keep the broadcast settings
 * (title, category, password, chat options ...) with the cast; register puts the broadcast on air as
 * a live link in the store, so the home lists show it; end removes that live link. The categories are
 * seeded from broadcast.json beside this file. With them: the broadcaster's own channels, a channel's
 * stream entry (livefarminfos, whose id the cast token takes), and the broadcaster's chat room on the
 * chat host (made by the chat service's create from the broadcast's unique id, tied to the live by
 * liveid, its password set by set, removed by delete).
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
    private static final String CHAT = "/chat/service/api";

    private BroadcastRoutes() {
    }

    public static void register(StandInServer server) {
        MyRoutes.load("broadcast.json").getAsJsonArray("categories").forEach(server.store().list("categories")::add);
        MyRoutes.load("broadcast.json").getAsJsonArray("channelRevenues").forEach(server.store().list("channelRevenues")::add);
        // A channel of the signed-in user as the business side sees it: each revenue the channel has
        // (donations DO, pre-roll ads AD) with its partner, and the revenue settings they make.
        server.route("GET", "/biz/api/v1/app/channels/(\\d+)", c -> {
            long channelId = Long.parseLong(c.path(1));
            ownChannel(c, channelId);
            JsonArray partners = new JsonArray();
            JsonArray settings = new JsonArray();
            for (JsonObject revenue : c.store.where("channelRevenues", r -> r.get("channelId").getAsLong() == channelId)) {
                JsonObject partner = new JsonObject();
                partner.add("revenueTypeId", revenue.get("revenueTypeId"));
                partner.add("partner", revenue.get("partner"));
                partners.add(partner);
                JsonObject setting = new JsonObject();
                setting.add("revenueTypeId", revenue.get("revenueTypeId"));
                setting.add("code", revenue.get("code"));
                JsonObject wrapped = new JsonObject();
                wrapped.add("revenue", setting);
                settings.add(wrapped);
            }
            JsonObject biz = new JsonObject();
            biz.addProperty("bizChannelId", channelId);
            biz.addProperty("status", "AVAILABLE");
            biz.add("channelRevenuePartnerList", partners);
            biz.add("channelRevenueSettingList", settings);
            return biz;
        });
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
        // The signed-in user's channels, which the broadcast can go out on.
        server.route("GET", "/api/v1/app/my/channels", c -> {
            long userId = c.user().get("id").getAsLong();
            java.util.List<JsonObject> mine = new java.util.ArrayList<>();
            for (JsonObject channel : c.store.where("channels", ch -> ch.get("userId").getAsLong() == userId)) {
                mine.add(KlimtRoutes.channel(c, channel.get("id").getAsLong()));
            }
            return MyRoutes.page(mine, c);
        });
        // A channel's stream entry: one, with a new unique id for the next broadcast.
        server.route("GET", "/api/v1/app/channels/(\\d+)/livefarminfos", c -> {
            long channelId = Long.parseLong(c.path(1));
            ownChannel(c, channelId);
            JsonObject unique = new JsonObject();
            unique.addProperty("id", "uniq-" + channelId + "-" + (c.store.list("casts").size() + 1));
            unique.addProperty("channelId", channelId);
            unique.addProperty("description", "");
            JsonArray entries = new JsonArray();
            entries.add(unique);
            return entries;
        });
        server.route("POST", CHAT + "/liveid", c -> {
            Map<String, String> form = form(c);
            JsonObject room = c.store.find("chatRooms", "groupId", form.get("groupid"));
            JsonObject cast = c.store.find("casts", "uniq_id", form.get("uniqid"));
            if (c.viewer() == null || room == null || cast == null || !cast.has("liveLinkId")) {
                return ChatRoutes.result(c.viewer() == null ? "NeedLogin" : room == null ? "NotExistChatRoom" : "NotExistLive");
            }
            room.add("liveLinkId", cast.get("liveLinkId"));
            return ChatRoutes.result("OK");
        });
        // The room's password (type PASSWORDON with the password, or PASSWORDOFF); roomid is the broadcast's unique id.
        server.route("POST", CHAT + "/set", c -> {
            Map<String, String> form = form(c);
            JsonObject room = c.store.find("chatRooms", "uniqId", form.get("roomid"));
            if (c.viewer() == null || room == null) {
                return ChatRoutes.result(c.viewer() == null ? "NeedLogin" : "NotExistChatRoom");
            }
            if ("PASSWORDON".equals(form.get("type"))) {
                room.addProperty("password", form.getOrDefault("value", ""));
            } else if ("PASSWORDOFF".equals(form.get("type"))) {
                room.remove("password");
            }
            return ChatRoutes.result("OK");
        });
        server.route("POST", CHAT + "/delete", c -> {
            JsonObject room = c.store.find("chatRooms", "groupId", form(c).get("groupid"));
            if (c.viewer() == null || room == null) {
                return ChatRoutes.result(c.viewer() == null ? "NeedLogin" : "NotExistChatRoom");
            }
            c.store.remove("chatRooms", room);
            return ChatRoutes.result("OK");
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
            live.addProperty("startTime", OffsetDateTime.now(ZoneOffset.ofHours(9)).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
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
            // The live names the broadcast's chat room, which its viewers join.
            JsonObject additional = new JsonObject();
            additional.addProperty("chattingGroupId", form.getOrDefault("chat_group_id", ""));
            live.add("liveAdditionalData", additional);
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

    /**
     * The chat service's create as the broadcaster's app calls it (with the broadcast's unique id, no
     * group id): a new room for the broadcast, whose group id the answer names.
     */
    static JsonObject createRoom(Call c, Map<String, String> form) {
        JsonObject cast = c.store.find("casts", "uniq_id", form.get("uniqid"));
        long groupId = 7000;
        for (var room : c.store.list("chatRooms")) {
            String id = room.getAsJsonObject().get("groupId").getAsString();
            groupId = id.matches("\\d+") ? Math.max(groupId, Long.parseLong(id) + 1) : groupId;
        }
        JsonObject room = new JsonObject();
        room.addProperty("groupId", String.valueOf(groupId));
        room.addProperty("roomId", "room-" + groupId);
        room.addProperty("uniqId", form.get("uniqid"));
        room.addProperty("channelId", cast == null ? "" : cast.get("channelId").getAsString());
        room.addProperty("reportCount", Integer.parseInt(form.getOrDefault("reportcount", "3")));
        room.addProperty("freeze", false);
        if ("1".equals(form.get("is_password"))) {
            room.addProperty("password", form.getOrDefault("password", ""));
        }
        room.add("reports", new JsonArray());
        room.add("messages", new JsonArray());
        c.store.list("chatRooms").add(room);
        JsonObject answer = ChatRoutes.result("OK");
        answer.addProperty("status", 200);
        answer.addProperty("groupid", String.valueOf(groupId));
        answer.addProperty("channelinfo", room.get("channelId").getAsString());
        return answer;
    }

    /** A channel of the signed-in user. */
    private static JsonObject ownChannel(Call c, long channelId) {
        long userId = c.user().get("id").getAsLong();
        JsonObject channel = c.store.find("channels", "id", channelId);
        if (channel == null || channel.get("userId").getAsLong() != userId) {
            throw new ApiError(403, "Forbidden", "not a channel of this user");
        }
        return channel;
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
