package app.player.util;

import java.util.Map;

/**
 * The player SDK's own event log (an event of its views: section, page, action and its custom
 * properties). No host tracker is set on the SDK in this program, so the events go to the player's
 * log.
 */
public final class AnalyticsTracker {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public void track(String section, String page, String actionName, Map<String, String> customProps) {
        Logger.log("track %s/%s %s %s", section, page, actionName, customProps);
    }
}
