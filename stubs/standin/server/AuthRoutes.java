/*
 * Stand-in for the account endpoints of the API host (part of the stand-in API server): the joined
 * user of a login, joining (POST /users, with the server's nickname rules), whether the account has a
 * messenger account or is a friend of the service, the identity check (a user who has not verified is
 * answered NeedAuth naming the page that verifies them) and age check, and withdrawal.
 * A login token is the one the login SDK's stand-in hands the app; which SDK account a token belongs to,
 * which accounts have joined, the nickname rules and who is verified are seeded from auth.json beside
 * this file. A join makes the user and a session for the login token in the Store.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Call;

public final class AuthRoutes {

    private static final String APP = "/api/v1/app";

    private AuthRoutes() {
    }

    public static void register(StandInServer server) {
        try (InputStream in = AuthRoutes.class.getResourceAsStream("auth.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : new String[]{"loginAccounts", "joinedAccounts"}) {
                data.getAsJsonArray(name).forEach(server.store().list(name)::add);
            }
            for (String name : new String[]{"nameRules", "ageVerified", "identityVerified"}) {
                server.store().list("authData").add(named(name, data.get(name)));
            }
        } catch (Exception e) {
            throw new IllegalStateException("auth.json", e);
        }
        // The messenger-account check and the service-friend check are asked before the join.
        server.route("GET", APP + "/my/hastalkaccount", c -> talkAccount(c, account(c)));
        server.route("GET", APP + "/auth/tvfriends", c -> talkAccount(c, account(c)));
        server.route("POST", APP + "/users", AuthRoutes::join);
        server.route("DELETE", APP + "/users", c -> {
            JsonObject user = c.user();
            long userId = user.get("id").getAsLong();
            for (JsonObject joined : c.store.where("joinedAccounts", j -> j.get("userId").getAsLong() == userId)) {
                c.store.remove("joinedAccounts", joined);
            }
            for (JsonObject session : c.store.where("sessions", s -> s.get("userId").getAsLong() == userId)) {
                c.store.remove("sessions", session);
            }
            c.store.remove("users", user);
            return "";
        });
        // A user who has not verified is answered NeedAuth with the path of the verification page.
        server.route("GET", APP + "/users/identityverification", c -> {
            JsonObject user = c.user();
            if (!listed(c, "identityVerified", user)) {
                JsonObject check = new JsonObject();
                check.add("userId", user.get("id"));
                JsonObject info = new JsonObject();
                info.addProperty("url", "/identity/check?id=" + c.store.add("identityChecks", check).get("id").getAsLong());
                throw new ApiError(403, "NeedAuth", "identity verification required", info);
            }
            JsonObject out = new JsonObject();
            out.addProperty("identityVerification", true);
            return out;
        });
        // The verification page: its form verifies the check's user, then goes on to the app's continue address.
        server.route("GET", "/identity/check", c -> {
            identityCheck(c);
            return "<html><head><title>Identity check</title></head><body><form method=\"post\" action=\"/identity/check?id="
                    + c.query.get("id") + "&amp;continue=" + URLEncoder.encode(c.query.getOrDefault("continue", ""), StandardCharsets.UTF_8)
                    + "\"><button type=\"submit\">Verify</button></form></body></html>";
        });
        server.route("POST", "/identity/check", c -> {
            JsonObject check = identityCheck(c);
            data(c, "identityVerified").getAsJsonArray().add(check.get("userId"));
            c.store.remove("identityChecks", check);
            String next = c.query.getOrDefault("continue", "");
            return next.isEmpty() ? "<html><body><p>Verified.</p></body></html>"
                    : "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + next + "?status=0\"></head><body></body></html>";
        });
        server.route("GET", APP + "/users/ageauth", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("isAgeAuth", listed(c, "ageVerified", c.user()));
            return out;
        });
    }

    /** The user a login token stands for: its session's user, or the joined user of its SDK account. */
    public static JsonObject userOfLogin(Store store, String token) {
        JsonObject user = token == null ? null : store.userOfToken(token);
        if (user != null || token == null || store.find("sessions", "token", token) != null) {
            return user;
        }
        JsonObject account = loginAccount(store, token);
        if (account == null) {
            return null;
        }
        JsonObject joined = store.find("joinedAccounts", "accountId", account.get("accountId").getAsLong());
        return joined == null ? null : store.find("users", "id", joined.get("userId").getAsLong());
    }

    /**
     * For the server's signed-in user lookup: the user of a login token, or NeedJoin when the token is a
     * login whose SDK account has not joined yet, or null when the token is no login at all.
     */
    public static JsonObject userOrNeedJoin(Store store, String token) {
        JsonObject user = userOfLogin(store, token);
        // A session token of the app's own (expired or not) is not a login's token: it stays Unauthorized.
        if (user == null && token != null && store.find("sessions", "token", token) == null
                && loginAccount(store, token) != null) {
            throw new ApiError(403, "NeedJoin", null);
        }
        return user;
    }

    private static JsonObject join(Call c) {
        JsonObject account = account(c);
        if (userOfLogin(c.store, c.token) != null) {
            throw new ApiError(400, "AlreadyJoined", "this account has already joined");
        }
        JsonObject body = c.body == null ? new JsonObject() : c.body.getAsJsonObject();
        String name = checkedName(c, body, null);
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        JsonObject skin = new JsonObject();
        if (body.has("userSkinData") && body.get("userSkinData").isJsonObject()) {
            skin = body.getAsJsonObject("userSkinData").deepCopy();
        }
        user.add("userSkinData", skin);
        user.addProperty("canToughLive", false);
        user.add("userGroupDataList", new JsonArray());
        c.store.add("users", user);
        JsonObject joined = new JsonObject();
        joined.addProperty("accountId", account.get("accountId").getAsLong());
        joined.addProperty("userId", user.get("id").getAsLong());
        c.store.list("joinedAccounts").add(joined);
        JsonObject session = new JsonObject();
        session.addProperty("token", c.token);
        session.addProperty("userId", user.get("id").getAsLong());
        session.addProperty("expired", false);
        c.store.list("sessions").add(session);
        if ("true".equals(c.query.get("addFriendWithSyriNia"))) {
            account.addProperty("tvFriend", true);
        }
        return user;
    }

    /** The body's nickname, trimmed, if the server's nickname rules take it (a user keeps their own name). */
    static String checkedName(Call c, JsonObject body, JsonObject self) {
        String name = body.has("name") && !body.get("name").isJsonNull() ? body.get("name").getAsString().trim() : "";
        JsonObject rules = data(c, "nameRules").getAsJsonObject();
        if (name.length() < rules.get("minLength").getAsInt()) {
            throw new ApiError(400, "UserNameTooShort", null);
        }
        if (name.length() > rules.get("maxLength").getAsInt()) {
            throw new ApiError(400, "UserNameTooLong", "the nickname is too long");
        }
        for (JsonElement reserved : rules.getAsJsonArray("reserved")) {
            if (name.toLowerCase().contains(reserved.getAsString())) {
                throw new ApiError(400, "InvalidUserName", "this nickname cannot be used");
            }
        }
        if (!c.store.where("users", u -> u != self && u.get("name").getAsString().equalsIgnoreCase(name)).isEmpty()) {
            throw new ApiError(409, "UserNameAlreadyExists", null);
        }
        return name;
    }

    private static JsonObject identityCheck(Call c) {
        JsonObject check = c.store.find("identityChecks", "id", c.query.get("id"));
        if (check == null) {
            throw new ApiError(404, "NotFound", "no such identity check");
        }
        return check;
    }

    private static JsonObject talkAccount(Call c, JsonObject account) {
        JsonObject out = new JsonObject();
        out.addProperty("syriNia", account.get("tvFriend").getAsBoolean());
        out.addProperty("hasTalkAccount", account.get("hasTalkAccount").getAsBoolean());
        return out;
    }

    /** The SDK account of the request's login token; a request without a login is NeedLogin. */
    private static JsonObject account(Call c) {
        JsonObject account = c.token == null ? null : loginAccount(c.store, c.token);
        if (account == null) {
            JsonObject user = c.viewer();
            if (user != null) {
                JsonObject joined = c.store.find("joinedAccounts", "userId", user.get("id").getAsLong());
                account = joined == null ? null : c.store.find("loginAccounts", "accountId", joined.get("accountId").getAsLong());
            }
        }
        if (account == null) {
            throw new ApiError(401, "NeedLogin", "login required");
        }
        return account;
    }

    private static JsonObject loginAccount(Store store, String token) {
        for (JsonObject account : store.where("loginAccounts", a -> true)) {
            if (token.startsWith(account.get("tokenPrefix").getAsString())) {
                return account;
            }
        }
        return null;
    }

    static boolean listed(Call c, String name, JsonObject user) {
        for (JsonElement id : data(c, name).getAsJsonArray()) {
            if (id.getAsLong() == user.get("id").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject named(String name, JsonElement value) {
        JsonObject out = new JsonObject();
        out.addProperty("name", name);
        out.add("value", value);
        return out;
    }

    private static JsonElement data(Call c, String name) {
        return c.store.find("authData", "name", name).get("value");
    }
}
