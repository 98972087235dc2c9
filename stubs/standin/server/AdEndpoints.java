/*
 * Stand-in for the ad server (host vads-api.example), part of the stand-in API server: it answers the
 * app's ad requests (com.kakao.playball.api.xylophone.XylophoneService) with the VMAP and VAST
 * documents of ads.json beside this file, and records the tracking calls those documents name.
 * A POST gets the first document whose "match" fields all equal the request's JSON fields (compared
 * as text; an empty match takes any request); a VMAP's ad tag URIs fetch their VAST by id.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class AdEndpoints {
    private static final String AD = "/xylophone";

    private AdEndpoints() {
    }

    public static void register(StandInServer server) {
        seed(server.store());
        server.route("POST", AD + "/adrequest/vmap", c -> chosen(c, "vmaps").get("vmap").getAsString());
        server.route("POST", AD + "/adrequest/xml", c -> chosen(c, "vasts").get("vast").getAsString());
        server.route("GET", AD + "/adrequest/vast", c -> {
            JsonObject vast = c.store.find("vasts", "id", c.query.getOrDefault("id", ""));
            if (vast == null) {
                throw new ApiError(404, "NotFound", "no ad " + c.query.get("id"));
            }
            return vast.get("vast").getAsString();
        });
        // A tracking or error URL of a document: the call is kept with its query (ev, ad, code ...).
        server.route("GET", AD + "/track", c -> {
            JsonObject call = new JsonObject();
            for (Map.Entry<String, String> field : c.query.entrySet()) {
                call.addProperty(field.getKey(), field.getValue());
            }
            c.store.list("adTrackings").add(call);
            return "";
        });
    }

    private static void seed(Store store) {
        try (InputStream in = AdEndpoints.class.getResourceAsStream("ads.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : new String[]{"vmaps", "vasts"}) {
                for (JsonElement record : data.getAsJsonArray(name)) {
                    store.list(name).add(record);
                }
            }
            store.list("adTrackings");
        } catch (Exception e) {
            throw new IllegalStateException("ads.json", e);
        }
    }

    private static JsonObject chosen(Call c, String name) {
        JsonObject request = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
        List<JsonObject> found = c.store.where(name, r -> r.has("match") && matches(r.getAsJsonObject("match"), request));
        if (found.isEmpty()) {
            throw new ApiError(404, "NotFound", "no " + name + " document for this request");
        }
        return found.get(0);
    }

    private static boolean matches(JsonObject match, JsonObject request) {
        for (Map.Entry<String, JsonElement> field : match.entrySet()) {
            JsonElement value = request.get(field.getKey());
            if (value == null || value.isJsonNull() || !value.getAsString().equals(field.getValue().getAsString())) {
                return false;
            }
        }
        return true;
    }
}
