/*
 * Stand-in for the live chat service (PLAY host: room, guestroom, msg, amsg, report, create; the CDN's
 * prohibited-word list) and for the chat socket that the native chat library keeps open, part of the
 * stand-in API server. The socket is replaced by plain HTTP under /chat/socket/: the chat library's
 * stand-in (stubs/com/zenlenex/libdchat/LibdchatJNI) polls /chat/socket/events with the entry key
 * that /chat/service/api/room handed out and gets the native events (join 9100, new user 9003, exit
 * 9002, message 9004) in the native library's fields. Each live's room, its messages so far and the
 * prohibited words are seeded from chat.json beside this file (the room's group id also goes into its live's
 * liveAdditionalData.chattingGroupId); a sent message is kept in its room and
 * goes to every session in it (to the sender's own session only for a chat admin, whose client shows
 * its messages from the echo; a viewer's client shows its own message when the send is accepted).
 * The rankings of a live come from the same store: the fan ranking sums the cookies donated to the
 * live (cookieDonations), the player ranking counts each user's messages in the live's room.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer.Call;

public final class ChatRoutes {
    private static final String API = "/chat/service/api";
    private static int lastKey = 1000;

    private ChatRoutes() {
    }

    public static void register(StandInServer server) {
        try (InputStream in = ChatRoutes.class.getResourceAsStream("chat.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            data.getAsJsonArray("chatRooms").forEach(server.store().list("chatRooms")::add);
            // A live names its chat group in its additional data, as the API's lives do.
            for (JsonElement room : data.getAsJsonArray("chatRooms")) {
                JsonObject link = server.store().find("liveLinks", "id", room.getAsJsonObject().get("liveLinkId").getAsLong());
                if (link != null) {
                    JsonObject additional = new JsonObject();
                    additional.add("chattingGroupId", room.getAsJsonObject().get("groupId"));
                    link.getAsJsonObject("live").add("liveAdditionalData", additional);
                }
            }
            server.store().list("prohibitWords").addAll(data.getAsJsonArray("prohibitWords"));
        } catch (Exception e) {
            throw new IllegalStateException("chat.json", e);
        }
        server.route("POST", API + "/(room|guestroom)", ChatRoutes::enter);
        server.route("GET", "/api/v1/app/livelinks/(\\d+)/ranking/donation", c -> ranking(c, true));
        server.route("GET", "/api/v1/app/livelinks/(\\d+)/ranking/player", c -> ranking(c, false));
        server.route("POST", API + "/a?msg", ChatRoutes::message);
        server.route("POST", API + "/report", c -> {
            JsonObject room = c.store.find("chatRooms", "roomId", form(c).get("roomid"));
            if (c.viewer() == null || room == null) {
                return result(room == null ? "NotExistChatRoom" : "NeedLogin");
            }
            room.getAsJsonArray("reports").add(form(c).get("targetsid"));
            return result("OK");
        });
        server.route("POST", API + "/create", c -> {
            String groupId = form(c).get("groupid");
            if (c.viewer() == null) {
                return result("NeedLogin");
            }
            if (groupId == null) {
                // the broadcaster's app creates its room from the broadcast's unique id (CastApi side)
                return BroadcastRoutes.createRoom(c, form(c));
            }
            if (c.store.find("chatRooms", "groupId", groupId) == null) {
                JsonObject room = new JsonObject();
                room.addProperty("groupId", groupId);
                room.addProperty("roomId", "room-" + groupId);
                room.addProperty("channelId", "");
                room.addProperty("reportCount", 3);
                room.addProperty("freeze", false);
                room.add("messages", new JsonArray());
                room.add("reports", new JsonArray());
                c.store.list("chatRooms").add(room);
            }
            return result("OK");
        });
        server.route("GET", "/chat/prohibit_words.json", c -> {
            JsonObject words = new JsonObject();
            words.addProperty("status", 200);
            words.add("data", c.store.list("prohibitWords"));
            return words;
        });
        // The socket: the events of a session after the given index, then leave and kick.
        server.route("GET", "/chat/socket/events", c -> {
            JsonObject session = c.store.find("chatSessions", "key", c.query.get("key"));
            JsonObject events = new JsonObject();
            JsonArray all = session == null ? new JsonArray() : session.getAsJsonArray("events");
            JsonArray after = new JsonArray();
            for (int i = c.intQuery("after", 0); i < all.size(); i++) {
                after.add(all.get(i));
            }
            events.addProperty("open", session != null);
            events.add("events", after);
            return events;
        });
        server.route("POST", "/chat/socket/leave", c -> {
            JsonObject session = c.store.find("chatSessions", "key", c.query.get("key"));
            if (session != null) {
                c.store.remove("chatSessions", session);
                String roomId = session.get("roomId").getAsString();
                toRoom(c, roomId, null, event(9002, session.get("uuid").getAsString(), "", "", "", 0, count(c, roomId)));
            }
            return result("OK");
        });
    }

    /** A live's ranking, highest first, with where the signed-in viewer stands. */
    private static Object ranking(Call c, boolean donation) {
        JsonObject link = c.store.find("liveLinks", "id", c.path(1));
        if (link == null) {
            throw new StandInServer.ApiError(404, "NotFound", "no such live");
        }
        Map<Long, Long> scores = new java.util.LinkedHashMap<>();
        if (donation) {
            for (JsonObject d : c.store.where("cookieDonations", d -> d.get("liveLinkId").getAsLong() == link.get("id").getAsLong())) {
                scores.merge(d.get("senderId").getAsLong(), d.get("count").getAsLong(), Long::sum);
            }
        } else {
            JsonObject room = c.store.find("chatRooms", "liveLinkId", link.get("id").getAsLong());
            for (JsonElement m : room == null ? new JsonArray() : room.getAsJsonArray("messages")) {
                String uuid = m.getAsJsonObject().get("uuid").getAsString();
                if (uuid.startsWith("u")) {
                    scores.merge(Long.parseLong(uuid.substring(1)), 1L, Long::sum);
                }
            }
        }
        long total = scores.values().stream().mapToLong(Long::longValue).sum();
        java.util.List<Map.Entry<Long, Long>> order = new java.util.ArrayList<>(scores.entrySet());
        order.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        JsonArray list = new JsonArray();
        JsonObject viewer = c.viewer();
        int viewerRank = -1;
        for (Map.Entry<Long, Long> e : order) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", e.getKey());
            if (donation) {
                row.addProperty("amount", e.getValue());
                row.addProperty("cookieCount", e.getValue());
                row.addProperty("percent", total == 0 ? 0 : e.getValue() * 100 / total);
            } else {
                row.addProperty("chattingCount", e.getValue());
                row.addProperty("score", e.getValue());
            }
            row.add("user", c.store.find("users", "id", e.getKey()));
            list.add(row);
            if (viewer != null && viewer.get("id").getAsLong() == e.getKey()) {
                viewerRank = list.size();
            }
        }
        JsonObject extra = new JsonObject();
        extra.addProperty("rankStatus", viewer == null ? "notLoggedIn" : viewerRank > 0 ? "isRanked" : "outOfRank");
        extra.addProperty("canDonation", link.has("canDonation") && link.get("canDonation").getAsBoolean());
        extra.addProperty("rank", viewerRank);
        extra.addProperty("userId", viewer == null ? "" : viewer.get("id").getAsString());
        JsonObject ranking = new JsonObject();
        ranking.add("list", list);
        ranking.addProperty("hasMore", false);
        ranking.add("extra", extra);
        return ranking;
    }

    /** Entering a room: a session with a new entry key, whose first events are the join and the room's messages so far. */
    private static Object enter(Call c) {
        Map<String, String> form = form(c);
        JsonObject room = c.store.find("chatRooms", "groupId", form.get("groupid"));
        if (room == null) {
            JsonObject error = result("NotExistChatRoom");
            error.addProperty("msg", "");
            return error;
        }
        JsonObject user = c.viewer();
        String roomId = room.get("roomId").getAsString();
        JsonObject session = new JsonObject();
        session.addProperty("key", String.valueOf(++lastKey));
        session.addProperty("roomId", roomId);
        session.addProperty("uuid", user == null ? "guest-" + lastKey : "u" + user.get("id").getAsString());
        session.addProperty("nickname", user == null ? "" : user.get("name").getAsString());
        session.addProperty("userId", user == null ? 0 : user.get("id").getAsLong());
        session.addProperty("grade", 0);
        session.add("events", new JsonArray());
        c.store.list("chatSessions").add(session);
        String uuid = session.get("uuid").getAsString();
        String nickname = session.get("nickname").getAsString();
        int users = count(c, roomId);
        session.getAsJsonArray("events").add(event(9100, uuid, "", nickname, "0", 1, users));
        for (JsonElement m : room.getAsJsonArray("messages")) {
            session.getAsJsonArray("events").add(message(m.getAsJsonObject()));
        }
        toRoom(c, roomId, session, event(9003, uuid, "", nickname, "0", 0, users));

        JsonObject info = new JsonObject();
        info.addProperty("serverip", "play.example");
        info.addProperty("port", 80);
        info.addProperty("roomid", roomId);
        info.addProperty("channelid", room.get("channelId").getAsString());
        info.addProperty("reportcount", room.get("reportCount").getAsString());
        info.addProperty("freeze", room.get("freeze").getAsBoolean() ? "1" : "0");
        info.addProperty("mode", 1);
        JsonObject answer = result("OK");
        answer.addProperty("enter", session.get("key").getAsString());
        answer.add("roomInfo", info);
        return answer;
    }

    /** A message from a signed-in user in a room they have entered: kept in the room and sent to its sessions. */
    private static Object message(Call c) {
        Map<String, String> form = form(c);
        JsonObject user = c.viewer();
        if (user == null) {
            JsonObject error = result("NeedLogin");
            error.addProperty("msg", "");
            return error;
        }
        String roomId = form.get("roomid");
        JsonObject room = c.store.find("chatRooms", "roomId", roomId);
        JsonObject sender = null;
        for (JsonObject s : c.store.where("chatSessions", s -> s.get("roomId").getAsString().equals(roomId)
                && s.get("userId").getAsLong() == user.get("id").getAsLong())) {
            sender = s;
        }
        String text = form.getOrDefault("msg", "");
        if (room == null || sender == null || text.isEmpty()) {
            JsonObject error = result(room == null ? "NotExistChatRoom" : sender == null ? "JoinError" : "EmptyMessage");
            error.addProperty("msg", "");
            return error;
        }
        JsonObject kept = new JsonObject();
        kept.addProperty("uuid", sender.get("uuid").getAsString());
        kept.addProperty("nickname", sender.get("nickname").getAsString());
        kept.addProperty("text", text);
        kept.addProperty("type", form.getOrDefault("type", "NORMAL"));
        room.getAsJsonArray("messages").add(kept);
        toRoom(c, roomId, sender.get("grade").getAsInt() == 0 ? sender : null, message(kept));
        return result("OK");
    }

    /** A donation to a live: the chat server sends its REWARD message (native 9105) to everyone in the live's room. */
    public static void reward(Call c, JsonObject link, JsonObject sender, int count, String text) {
        JsonObject room = c.store.find("chatRooms", "liveLinkId", link.get("id").getAsLong());
        if (room == null) {
            return;
        }
        JsonObject data = new JsonObject();
        data.add("nickname", sender.get("name"));
        data.addProperty("reward", String.valueOf(count));
        data.addProperty("msg", text);
        // who sent it, and how the cookie tier (cookie.json) shows it: its colour and the seconds on the ticker bar
        JsonObject userData = new JsonObject();
        userData.add("userId", sender.get("id"));
        userData.add("name", sender.get("name"));
        JsonObject itemData = new JsonObject();
        itemData.addProperty("count", count);
        JsonObject setupData = new JsonObject();
        for (com.google.gson.JsonElement tier : MyRoutes.load("cookie.json").getAsJsonObject("donationTemplate").getAsJsonArray("items")) {
            if (tier.getAsJsonObject().get("itemCount").getAsInt() <= count) {
                setupData.add("backgroundColor", tier.getAsJsonObject().get("messageColor"));
                setupData.add("exposureSecond", tier.getAsJsonObject().get("exposureSecond"));
            }
        }
        JsonObject chatData = new JsonObject();
        chatData.add("userData", userData);
        chatData.add("itemData", itemData);
        chatData.add("setupData", setupData);
        data.add("chatData", chatData);
        JsonObject reward = new JsonObject();
        reward.addProperty("type", "REWARD");
        reward.add("data", data);
        String roomId = room.get("roomId").getAsString();
        toRoom(c, roomId, null, event(9105, reward.toString(), "", "", "", 0, count(c, roomId)));
    }

    private static JsonObject message(JsonObject m) {
        return event(9004, m.get("uuid").getAsString(), "", m.get("text").getAsString(), m.get("nickname").getAsString(), 0, 0);
    }

    /** One native event, in the native chat's fields (OnChatMessage's parameters). */
    private static JsonObject event(int code, String param, String paramVal, String param1, String param2, int param3, int userCount) {
        JsonObject event = new JsonObject();
        event.addProperty("event", code);
        event.addProperty("param", param);
        event.addProperty("paramVal", paramVal);
        event.addProperty("param1", param1);
        event.addProperty("param2", param2);
        event.addProperty("param3", param3);
        event.addProperty("req", 0);
        event.addProperty("userCount", userCount);
        return event;
    }

    private static void toRoom(Call c, String roomId, JsonObject except, JsonObject event) {
        for (JsonObject s : c.store.where("chatSessions", s -> s.get("roomId").getAsString().equals(roomId))) {
            if (s != except) {
                s.getAsJsonArray("events").add(event);
            }
        }
    }

    static int count(Call c, String roomId) {
        return c.store.where("chatSessions", s -> s.get("roomId").getAsString().equals(roomId)).size();
    }

    static JsonObject result(String code) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", code);
        return result;
    }

    /** The chat library posts form fields (name=value&...), which the server keeps as the body's text. */
    private static Map<String, String> form(Call c) {
        Map<String, String> form = new HashMap<>();
        if (c.body != null && c.body.isJsonPrimitive()) {
            for (String pair : c.body.getAsString().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }
}
