/*
 * Stand-in for the emoticon service's API (host emoticon.example), part of the stand-in API
 * server: the service settings and the signed-in user's emoticon sets, from the sets in
 * emoticons.json beside this file (each names the user ids that own it).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

final class EmoticonRoutes {
    private EmoticonRoutes() {
    }

    static void register(StandInServer server) {
        seed(server.store());
        server.route("GET", "/api/v1/config", c -> c.store.list("emoticonConfig").get(0));
        server.route("GET", "/api/v1/items", EmoticonRoutes::items);
    }

    private static void seed(Store store) {
        try (InputStream in = EmoticonRoutes.class.getResourceAsStream("emoticons.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            store.list("emoticonConfig").add(data.get("emoticonConfig"));
            for (JsonElement set : data.getAsJsonArray("emoticonSets")) {
                store.list("emoticonSets").add(set);
            }
        } catch (Exception e) {
            throw new IllegalStateException("emoticons.json", e);
        }
    }

    /** The sets of the user whose token the request carries; none when it carries no valid one. */
    private static Object items(StandInServer.Call c) {
        String token = c.token != null && c.token.startsWith("Bearer ") ? c.token.substring(7) : c.token;
        JsonObject user = AuthRoutes.userOfLogin(c.store, token);
        JsonObject body = new JsonObject();
        JsonArray items = new JsonArray();
        if (user != null) {
            long userId = user.get("id").getAsLong();
            for (JsonObject set : c.store.where("emoticonSets", s -> owns(s, userId))) {
                JsonObject item = set.deepCopy();
                item.remove("owners");
                items.add(item);
            }
            body.addProperty("id", String.valueOf(userId));
        }
        body.addProperty("logged_in", user != null);
        body.add("items", items);
        return body;
    }

    private static boolean owns(JsonObject set, long userId) {
        for (JsonElement owner : set.getAsJsonArray("owners")) {
            if (owner.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }
}
