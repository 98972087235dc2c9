/*
 * A contract for screens that report tracking strings and their AnalyticsScreen metadata.
 */
package app.tracking.ext;

import app.tracking.AnalyticsScreen;

public interface AnnotatedScreen {
    String getTrackingName();
    String getTrackingTitle();
    String getTrackingId();

    AnalyticsScreen getScreenInfo();
}
