/*
 * Stand-in for the My page's endpoints of the app's API server (part of the stand-in API server):
 * the notice that lights the new badge, and the user's talk (plus friend) channels. The talk
 * channels a user added are seeded from my.json beside this file; the channels themselves are the
 * store's, joined as the other endpoints join them.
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
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class MyRoutes {
    private static final String APP = "/api/v1/app";

    private MyRoutes() {
    }

    public static void register(StandInServer server) {
        JsonObject data = load("my.json");
        server.store().list("notice").add(data.get("notice"));
        for (String name : new String[]{"friendChannels", "cookieWallets", "plusCookies", "cookieCharges", "cookieDonations"}) {
            data.getAsJsonArray(name).forEach(server.store().list(name)::add);
        }
        server.route("GET", APP + "/featured/liveapp/notices", c -> c.store.list("notice").get(0));
        // The talk channels the user added, on air first.
        server.route("GET", APP + "/auth/friendchannels", c -> {
            long userId = c.user().get("id").getAsLong();
            List<JsonObject> channels = new ArrayList<>();
            for (JsonObject friend : c.store.where("friendChannels", f -> f.get("userId").getAsLong() == userId)) {
                JsonObject channel = KlimtRoutes.channel(c, friend.get("channelId").getAsLong());
                JsonObject profile = new JsonObject();
                profile.add("uuid", friend.get("uuid"));
                profile.add("name", friend.get("name"));
                channel.add("plusFriendProfile", profile);
                channel.addProperty("hasPlusFriend", true);
                channels.add(channel);
            }
            channels.sort((a, b) -> Boolean.compare(b.get("onAir").getAsBoolean(), a.get("onAir").getAsBoolean()));
            return page(channels, c);
        });
        server.route("POST", APP + "/auth/friendchannels", c -> {
            long userId = c.user().get("id").getAsLong();
            long channelId = c.body.getAsJsonObject().get("id").getAsLong();
            if (!c.store.where("friendChannels", f -> f.get("userId").getAsLong() == userId
                    && f.get("channelId").getAsLong() == channelId).isEmpty()) {
                throw new ApiError(400, "Duplicated", "the talk channel is already added");
            }
            JsonObject channel = c.store.find("channels", "id", channelId);
            if (channel == null || !channel.has("plusFriendProfile")) {
                throw new ApiError(404, "NotFound", "channel has no talk channel");
            }
            // the viewer's talk channel: the channel's own profile, added for this user
            JsonObject friend = new JsonObject();
            friend.addProperty("userId", userId);
            friend.addProperty("channelId", channelId);
            friend.add("uuid", channel.getAsJsonObject("plusFriendProfile").get("uuid"));
            friend.add("name", channel.getAsJsonObject("plusFriendProfile").get("name"));
            c.store.list("friendChannels").add(friend);
            return "";
        });
    }

    static JsonObject load(String file) {
        try (InputStream in = MyRoutes.class.getResourceAsStream(file)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(file, e);
        }
    }

    /** One page (page and size from the query, the first of 20 by default) as the app's Paginated. */
    static JsonObject page(List<JsonObject> all, Call c) {
        int size = c.intQuery("size", 20);
        int from = Math.min(all.size(), (c.intQuery("page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
        JsonObject page = new JsonObject();
        page.addProperty("hasMore", from + size < all.size());
        page.add("list", list);
        page.addProperty("totalCount", all.size());
        return page;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }
}
