/*
 * Stand-in for the home tabs' category and operation endpoints (API host: the lives of a category
 * tab; recommend/themes host: the operated lives and the theme lives), part of the stand-in API
 * server. Which lives belong to a category tab, which are operated and which form a theme is
 * seeded from home.json beside this file; the lives themselves are the store's liveLinks, joined
 * and filtered to those on air as the other endpoints do.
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
import java.util.Comparator;
import java.util.List;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class HomeRoutes {
    private HomeRoutes() {
    }

    public static void register(StandInServer server) {
        try (InputStream in = HomeRoutes.class.getResourceAsStream("home.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : new String[]{"categoryLiveLinkIds", "operations"}) {
                server.store().list(name).add(data.get(name));
            }
            data.getAsJsonArray("themeLives").forEach(server.store().list("themeLives")::add);
        } catch (Exception e) {
            throw new IllegalStateException("home.json", e);
        }
        // The lives of a category tab, by viewers or newest first, paged.
        server.route("GET", "/api/v1/app/ex/playball/category/livelinks", c -> {
            List<JsonObject> lives = onAir(c, ids(c, "categoryLiveLinkIds", c.query.getOrDefault("tab", "")));
            lives.sort("CreateTime".equals(c.query.get("sort"))
                    ? Comparator.comparing((JsonObject l) -> l.getAsJsonObject("live").get("startTime").getAsString()).reversed()
                    : Comparator.comparingLong((JsonObject l) -> Long.parseLong(l.getAsJsonObject("live").get("ccuCount").getAsString())).reversed());
            int size = c.intQuery("size", 20);
            int from = Math.min(lives.size(), (c.intQuery("page", 1) - 1) * size);
            return page(lives.subList(from, Math.min(lives.size(), from + size)), from + size < lives.size(), lives.size());
        });
        // The operated lives of a category, in the operator's order.
        server.route("GET", "/api/recommend/kakaotvapp/([^/]+)", c -> {
            List<JsonObject> lives = onAir(c, ids(c, "operations", c.path(1)));
            return page(lives, false, lives.size());
        });
        // A theme's lives in full; a group's themes with the home's theme size of lives each.
        server.route("GET", "/api/themes/([^/]+)", c -> themeLive(c, c.store.find("themeLives", "id", c.path(1)), Integer.MAX_VALUE));
        server.route("GET", "/api/groups/([^/]+)/themes", c -> {
            JsonArray themes = new JsonArray();
            for (JsonObject theme : c.store.where("themeLives", t -> t.get("group").getAsString().equals(c.path(1)))) {
                themes.add(themeLive(c, theme, c.store.object("home").get("themeSize").getAsInt()));
            }
            return themes;
        });
    }

    /** The live ids listed under the key in one of home.json's maps (none for an unknown key). */
    private static JsonArray ids(Call c, String map, String key) {
        JsonObject byKey = c.store.list(map).get(0).getAsJsonObject();
        return byKey.has(key) ? byKey.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> onAir(Call c, JsonArray ids) {
        List<JsonObject> lives = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject link = c.store.find("liveLinks", "id", id.getAsLong());
            if (link != null && "ONAIR".equals(link.getAsJsonObject("live").get("status").getAsString())) {
                lives.add(KlimtRoutes.liveLink(c, link));
            }
        }
        return lives;
    }

    /** ThemeLive: id, title and the theme's first lives on air, with whether it has more than those. */
    private static JsonObject themeLive(Call c, JsonObject theme, int size) {
        if (theme == null) {
            throw new ApiError(404, "NotFound", "theme not found");
        }
        JsonObject out = new JsonObject();
        out.add("id", theme.get("id"));
        out.add("title", theme.get("title"));
        List<JsonObject> lives = onAir(c, theme.getAsJsonArray("liveLinkIds"));
        JsonArray list = new JsonArray();
        lives.subList(0, Math.min(size, lives.size())).forEach(list::add);
        out.add("list", list);
        out.addProperty("hasMore", lives.size() > size);
        return out;
    }

    private static JsonObject page(List<JsonObject> list, boolean hasMore, int totalCount) {
        JsonObject page = new JsonObject();
        page.addProperty("hasMore", hasMore);
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        page.add("list", array);
        page.addProperty("totalCount", totalCount);
        return page;
    }
}
