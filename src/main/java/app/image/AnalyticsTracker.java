/*
 * Declares an analytics logging contract. A Factory creates a tracker by name, and each tracker
 * reports a session id and logs errors, event steps, purchases and views, each with a map of extra
 * properties.
 */
package app.image;

import java.util.ArrayList;
import java.util.Map;

public interface AnalyticsTracker {

    public interface Factory {
        AnalyticsTracker create(String name);
    }

    String getSessionId();

    void logError(String type, String section, String description, Map<String, ? extends Object> properties);

    void logEvents(String action, String label, ArrayList<Map<String, String>> steps, Map<String, ? extends Object> properties);

    void logPurchase(String price, String title, String sku, String quantity, String currency, Map<String, ? extends Object> properties, Map<String, String> metadata);

    void logView(String event, String type, String id, Map<String, ? extends Object> properties);
}
