package app.ads.model;

/**
 * The VAST Tracking events, by their "event" attribute. VastAdTracker switches on the ordinals, so the
 * order is fixed; the parser compares the first 21 constants.
 */
public enum TrackingEvent {
    CREATIVE_VIEW("creativeView"),
    START("start"),
    FIRST_QUARTILE("firstQuartile"),
    MIDPOINT("midpoint"),
    THIRD_QUARTILE("thirdQuartile"),
    COMPLETE("complete"),
    MUTE("mute"),
    UNMUTE("unmute"),
    PAUSE("pause"),
    REWIND("rewind"),
    RESUME("resume"),
    FULLSCREEN("fullscreen"),
    EXIT_FULLSCREEN("exitFullscreen"),
    EXPAND("expand"),
    COLLAPSE("collapse"),
    ACCEPT_INVITATION_LINEAR("acceptInvitationLinear"),
    CLOSE_LINEAR("closeLinear"),
    SKIP("skip"),
    PROGRESS("progress"),
    THIRTY_SECONDS("thirtySeconds"),
    TRACKING_EVENTS_TYPE_UNKNOWN(null);

    public final String eventName;

    TrackingEvent(String eventName) {
        this.eventName = eventName;
    }
}
