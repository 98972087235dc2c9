package app.analytics.tracking;

import com.kakao.tiara.data.Meta;

/**
 * The bodies of the trackers' Defaults methods, which each tracker calls with itself (Tracking.kt,
 * the Kotlin form of AnalyticsTracker, holds them as the interface's default methods
 * clickWithProvider and clickWithName).
 */
public final class TrackerDefaults {
    private TrackerDefaults() {
    }

    /** Meta carries provider, providerType and id but no name; the custom properties are left null. */
    public static void clickWithProvider(AnalyticsTracker tracker, String section, String pageName, String layer1,
            String layer2, String actionName, String provider, String providerType, String id) {
        tracker.logClick(section, pageName, layer1, layer2, actionName,
                new Meta.Builder().provider(provider).providerType(providerType).id(id).build(), null);
    }

    /** Same as clickWithProvider except that name is also set on the Meta. */
    public static void clickWithName(AnalyticsTracker tracker, String section, String pageName, String layer1,
            String layer2, String actionName, String name, String provider, String providerType, String id) {
        tracker.logClick(section, pageName, layer1, layer2, actionName,
                new Meta.Builder().name(name).provider(provider).providerType(providerType).id(id).build(), null);
    }
}
