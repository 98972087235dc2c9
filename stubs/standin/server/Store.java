/*
 * The stand-in API server's data: an in-memory JSON store, seeded from store.json (beside this
 * file). Top-level arrays are collections of records; the endpoints read and change them.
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
import java.util.function.Predicate;

public final class Store {

    private final JsonObject data;

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() throws Exception {
        try (InputStream in = Store.class.getResourceAsStream("store.json")) {
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
    }

    public synchronized JsonObject object(String name) {
        return data.getAsJsonObject(name);
    }

    public synchronized JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement record : list(name)) {
            if (test.test(record.getAsJsonObject())) {
                found.add(record.getAsJsonObject());
            }
        }
        return found;
    }

    /** The record whose field has the given value (compared as text), or null. */
    public synchronized JsonObject find(String name, String field, Object value) {
        List<JsonObject> found = where(name, r -> r.has(field) && r.get(field).getAsString().equals(String.valueOf(value)));
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized void remove(String name, JsonObject record) {
        list(name).remove(record);
    }

    /** Adds a record with the next free numeric id. */
    public synchronized JsonObject add(String name, JsonObject record) {
        long id = 0;
        for (JsonElement r : list(name)) {
            id = Math.max(id, r.getAsJsonObject().get("id").getAsLong());
        }
        record.addProperty("id", id + 1);
        list(name).add(record);
        return record;
    }

    /** The user whose login session holds this token, or null if there is none or it has expired. */
    public synchronized JsonObject userOfToken(String token) {
        JsonObject session = find("sessions", "token", token);
        if (session == null || session.get("expired").getAsBoolean()) {
            return null;
        }
        return find("users", "id", session.get("userId").getAsLong());
    }

    public synchronized JsonObject maintenance() {
        return object("maintenance");
    }
}
