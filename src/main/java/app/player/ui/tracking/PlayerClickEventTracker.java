/*
 * Each ClickEventTracker callback is mapped to a fixed action string and an optional label, and
 * all of them pass through track to the listener. Plain controls send a null label. Boolean flags
 * become one of two fixed words, and numbers or enum constants become strings.
 */
package app.player.ui.tracking;

import app.media.tv.player.glue.tracker.ClickEventTracker;

/**
 * The player screen's tracker of the player's clicks: each click reaches the listener as the
 * control's action and its value, for the screen to log; without a listener nothing is logged.
 */
public final class PlayerClickEventTracker implements ClickEventTracker {
    /**
     * Set or replaced by the screen at any time; while null, events are dropped rather than
     * queued.
     */
    public Listener listener;

    public interface Listener {
        void onClickEvent(String action, String label);
    }

    /**
     * The listener is read at call time, so events only reach whichever listener is set when the
     * click happens.
     */
    private void track(String action, String label) {
        if (listener != null) {
            listener.onClickEvent(action, label);
        }
    }

    @Override
    public void onActionButtonClicked(String text) {
        track("action_button", text);
    }

    @Override
    public void onCloseClicked() {
        track("close", null);
    }

    @Override
    public void onFullscreenClicked() {
        track("fullscreen", null);
    }

    @Override
    public void onMenuClicked() {
        track("menu", null);
    }

    @Override
    public void onMidTextClicked() {
        track("mid_text_banner", null);
    }

    @Override
    public void onPlayStateChanged(boolean playing) {
        track(playing ? "play" : "pause", null);
    }

    @Override
    public void onPlusFriendClicked() {
        track("plus_friend", null);
    }

    @Override
    public void onPurchaseClicked(boolean preview) {
        // The label is "preview" for a preview purchase and null otherwise.
        track("purchase", preview ? "preview" : null);
    }

    @Override
    public void onQualityClicked(String quality) {
        track("profile", quality);
    }

    @Override
    public void onRemindBannerClicked() {
        track("remind_banner", null);
    }

    @Override
    public void onRemindClicked() {
        track("remind", null);
    }

    @Override
    public void onReportClicked() {
        track("report", null);
    }

    @Override
    public void onRetryClicked() {
        track("retry", null);
    }

    @Override
    public void onScreenModeChanged(boolean fullScreen) {
        track("player_type", fullScreen ? "full" : "normal");
    }

    @Override
    public void onSeek(int positionSec) {
        // The label is the position in decimal seconds, e.g. 90 gives "90".
        track("seek", String.valueOf(positionSec));
    }

    @Override
    public void onSettingsClicked() {
        track("setting", null);
    }

    @Override
    public void onShareClicked(String target) {
        track("share", target);
    }

    @Override
    public void onSubtitleClicked(String subtitle) {
        track("subtitle", subtitle);
    }

    @Override
    public void onZoomChanged(boolean zoom) {
        track("screenratio", zoom ? "full" : "original");
    }

    /**
     * Uses the same "share" action as onShareClicked, so both paths log alike.
     */
    @Override
    public void shareTo(ShareTarget target) {
        // The label is the constant's name lower-cased; Locale.ROOT keeps the result the same
        // whatever the device language is.
        track("share", target.name().toLowerCase(java.util.Locale.ROOT));
    }
}
