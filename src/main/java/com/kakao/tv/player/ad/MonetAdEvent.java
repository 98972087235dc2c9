package com.kakao.tv.player.ad;

/**
 * Events fired by a MonetAdManager to its OnMonetAdEventListener.
 */
public interface MonetAdEvent {
    public enum MonetAdEventType {
        /**
         * Fired when all ads managed by the ad manager have completed. This event is fired only once after the
         * last ad managed by the ad manager has completed, and is the last event the ad manager fires.
         */
        ALL_ADS_COMPLETED,
        /**
         * Fired when the ad display is clicked.
         */
        CLICKED,
        /**
         * Fired when the ad completes playing.
         */
        COMPLETED,
        /**
         * Fired when the content should be paused. This usually occurs right before an ad is started.
         */
        CONTENT_PAUSE_REQUESTED,
        /**
         * Fired when the content should be resumed. This usually occurs when an ad finishes or collapses.
         */
        CONTENT_RESUME_REQUESTED,

        /**
         * MonetAdController passes this on as onEmptyAdData.
         */
        EMPTY_AD,
        /**
         * Fired when the ad playhead crosses first quartile.
         */
        FIRST_QUARTILE,
        /**
         * Fired when the VPAID creative makes a log request.
         */
        LOG,
        /**
         * Fired when the VAST response has been retrieved and the ad pod is ready to be played back.
         */
        AD_BREAK_READY,
        /**
         * Fired when the ad playhead crosses midpoint.
         */
        MIDPOINT,
        /**
         * Fired when the ad is paused.
         */
        PAUSED,
        /**
         * Fired when the ad is resumed.
         */
        RESUMED,
        /**
         * Fired when the skip button is clicked.
         */
        SKIPPED,
        /**
         * Fired when ad playback starts.
         */
        STARTED,
        /**
         * Fired when the VPAID creative has sent a notification the user has tapped the ad.
         */
        TAPPED,
        /**
         * Fired when the ad playhead crosses third quartile.
         */
        THIRD_QUARTILE,

        /**
         * MonetAdController answers this by calling start on the manager.
         */
        LOADED,

        /**
         * The controller only logs this event.
         */
        AD_BREAK_STARTED,

        AD_BREAK_ENDED,

        /**
         * MonetAdController opens the click-through URL of the manager's text banner.
         */
        TEXT_BANNER_CLICKED,

        /**
         * MonetAdController hands the manager's mid text banner to its
         * OnMonetMidTextBannerListener.
         */
        BIND_MID_TEXT_BANNER
    }

    /**
     * MonetAdEventListener interface.
     *
     * @see MonetAdEvent
     */
    public interface OnMonetAdEventListener {
        /**
         * Invoked when the ad manager fires an ad event.
         *
         * @param monetAdEvent Type of the fired event.
         */
        public void onMonetAdEvent(MonetAdEventType monetAdEvent);
    }

    public MonetAdEventType getType();
}
