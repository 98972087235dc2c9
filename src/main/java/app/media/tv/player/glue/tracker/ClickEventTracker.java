package app.media.tv.player.glue.tracker;

/**
 * Told of each click and state change of the player's controls, before the player acts on it; a
 * tracker implements those it tracks (the rest do nothing).
 */
public interface ClickEventTracker {
    default void onActionButtonClicked(String text) {
    }

    default void onCloseClicked() {
    }

    default void onControllerVisibilityChanged(boolean visible) {
    }

    default void onFullscreenClicked() {
    }

    default void onMenuClicked() {
    }

    default void onMidTextClicked() {
    }

    default void onOverlayVisibilityChanged(boolean visible) {
    }

    default void onPlayStateChanged(boolean playing) {
    }

    default void onPlusFriendClicked() {
    }

    default void onPurchaseClicked(boolean preview) {
    }

    default void onQualityClicked(String quality) {
    }

    default void onRemindBannerClicked() {
    }

    default void onRemindClicked() {
    }

    default void onReportClicked() {
    }

    default void onRetryClicked() {
    }

    default void onScreenModeChanged(boolean fullScreen) {
    }

    default void onSeek(int positionSec) {
    }

    default void onSettingClosed() {
    }

    default void onSettingsClicked() {
    }

    default void onShareClicked(String target) {
    }

    default void onShowControls() {
    }

    default void onSubtitleClicked(String subtitle) {
    }

    default void onZoomChanged(boolean zoom) {
    }

    default void shareTo(ShareTarget target) {
    }

    /** Where the user shares the video to. */
    enum ShareTarget {
        TALK, STORY, FACEBOOK, URL_COPY
    }
}
