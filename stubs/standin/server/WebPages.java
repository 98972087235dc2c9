/*
 * The web pages of the stand-in server (see StandInServer): the service's policy, help and event
 * pages that the app's web screens (WebActivity, the event notice) load, one page per path, from
 * webpages.json beside this file. It also puts that file's event notices into the Android app-version
 * record, which is where the app reads the notices it shows at launch.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

public final class WebPages {

    private static StandInServer registered;

    private WebPages() {
    }

    public static synchronized void register(StandInServer server) throws Exception {
        if (registered == server) {
            return;
        }
        registered = server;
        JsonObject data;
        try (InputStream in = WebPages.class.getResourceAsStream("webpages.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> page : data.getAsJsonObject("pages").entrySet()) {
            String html = page.getValue().getAsString();
            server.route("GET", Pattern.quote(page.getKey()), c -> html);
        }
        JsonObject android = server.store().find("appVersions", "platform", "ANDROID");
        JsonArray notices = android.getAsJsonArray("eventNotice");
        if (notices.size() == 0) {
            notices.addAll(data.getAsJsonArray("eventNotices"));
        }
    }
}
