package app.tracking.analytics;

import app.analytics.tracking.AnalyticsTracker;

/**
 * The player screen's event log: a click named by screen, page, action and label, whose Meta
 * carries the title, the channel's name and level, and the link id.
 */
public final class EventTracker {
    private final AnalyticsTracker tracker;

    public EventTracker(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void logEvent(String screen, String pageName, String action, String label, String description,
            String title, String channelName, String channelLevel, String linkId) {
        tracker.logEventDefaults(screen, pageName, action, label, description, title, channelName, channelLevel,
                linkId);
    }
}
