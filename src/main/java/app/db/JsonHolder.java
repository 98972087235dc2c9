/*
 * Holds a JSONObject in a public field; the constructor does not set it, so it stays null until
 * some other code assigns it.
 */
package app.db;

import org.json.JSONObject;

public class JsonHolder {
    public JSONObject json;

    public JsonHolder(String param) {
    }
}
