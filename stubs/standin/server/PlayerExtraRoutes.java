/*
 * Stand-in for the service's report page that the player's more menu opens in the web screen
 * (part of the stand-in server): GET /report?type=liveLink|clipLink&id=N shows a form naming that
 * live or clip from the Store; its POST keeps the report (type, linkId, reason) in the store's "reports".
 */
package standin.server;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class PlayerExtraRoutes {

    private PlayerExtraRoutes() {
    }

    public static void register(StandInServer server) {
        server.route("GET", "/report", c -> "<html><head><title>Report</title></head><body><h1>Report</h1><p>"
                + link(c).get("displayTitle").getAsString().replace("&", "&amp;").replace("<", "&lt;")
                + "</p><form method=\"post\" action=\"/report?type=" + c.query.get("type") + "&amp;id=" + c.query.get("id")
                + "\"><textarea name=\"reason\"></textarea><button type=\"submit\">Report</button></form></body></html>");
        server.route("POST", "/report", c -> {
            link(c);
            String body = c.body != null && c.body.isJsonPrimitive() ? c.body.getAsString() : "";
            JsonObject report = new JsonObject();
            report.addProperty("type", c.query.get("type"));
            report.addProperty("linkId", c.query.get("id"));
            report.addProperty("reason", body.startsWith("reason=")
                    ? URLDecoder.decode(body.substring("reason=".length()), StandardCharsets.UTF_8) : "");
            c.store.add("reports", report);
            return "<html><head><title>Report</title></head><body><p>Thank you, the report was sent.</p></body></html>";
        });
    }

    /** The live or clip the page reports, by the type and id of its query. */
    private static JsonObject link(Call c) {
        String type = c.query.get("type");
        JsonObject link = "liveLink".equals(type) ? c.store.find("liveLinks", "id", c.query.get("id"))
                : "clipLink".equals(type) ? c.store.find("clipLinks", "id", c.query.get("id")) : null;
        if (link == null) {
            throw new ApiError(404, "NotFound", "link not found");
        }
        return link;
    }
}
