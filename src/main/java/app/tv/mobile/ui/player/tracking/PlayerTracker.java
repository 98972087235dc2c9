/*
 * Turns a few player control callbacks into analytics events on a CompositeTracker; most interface
 * methods here are empty. setProgressVisible, setChatEnabled, setProgress and setSeekEnabled each
 * call logPlayerEvent$default with mask 120, which logs under the category "player" with the
 * current pageName. pageName starts null and this class never sets it, so events are dropped with
 * a Timber warning until a caller assigns it.
 */
package app.tv.mobile.ui.player.tracking;

import app.analytics.tracking.CompositeTracker;

import g.a.c.a.a.controls.PlayerControlListener;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerTracker implements PlayerControlListener {
    public final CompositeTracker tracker;
    /**
     * Page name sent with every event; while it is null, no event is logged.
     */
    public String pageName;

    public PlayerTracker(CompositeTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // visible true logs player_type/full_screen, false logs player_type/normal_screen, each
        // with its own Korean label as the action.
        logPlayerEvent$default(this, "player_type", visible ? "full_screen" : "normal_screen", visible ? "가로풀뷰 플레이어로 전환" : "노멀(세로) 플레이어로 전환", null, null, null, null, 120);
    }

    @Override
    public void onFullScreen() {
    }

    @Override
    public void shareTo(PlayerControlListener.ShareTarget target) {
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        // Logs seeking/double_tap whatever the value of enabled.
        logPlayerEvent$default(this, "seeking", "double_tap", "더블탭 시킹", null, null, null, null, 120);
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String errorMsg) {
    }

    @Override
    public void setMuted(boolean muted) {
    }

    @Override
    public void showShareMenu() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showQualityMenu() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showSubtitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public void showReplayButton() {
    }

    @Override
    public void setAdMode(boolean adMode) {
    }

    @Override
    public void onShare() {
    }

    @Override
    public void setProgress(int progressPx) {
        // Logs seeking/progress_bar; progressPx is not part of the event.
        logPlayerEvent$default(this, "seeking", "progress_bar", "프로그래스바 시킹", null, null, null, null, 120);
    }

    @Override
    public void onSettings() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showToast(String linkId) {
        Intrinsics.checkNotNullParameter(linkId, "linkId");
    }

    @Override
    public void hideControls() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void onNext() {
    }

    @Override
    public void onReplay() {
    }

    @Override
    public void onPrevious() {
    }

    @Override
    public void setSeekEnabled(boolean enabled) {
        // enabled true logs the value play, false logs pause; value2 is null in both cases.
        logPlayerEvent$default(this, enabled ? "play" : "pause", null, enabled ? "재생 버튼 클릭" : "정지 버튼 클릭", null, null, null, null, 120);
    }

    @Override
    public void play() {
    }

    @Override
    public void setLiveMode(boolean isLive) {
    }

    @Override
    public void showTitle(String title) {
    }

    // mask flags the trailing arguments left at their defaults; the extra arguments are never forwarded
    public static void logPlayerEvent$default(PlayerTracker playerTracker, String value, String value2, String action, String extra1, String extra2, String extra3, String extra4, int mask) {
        // 120 is 8 + 16 + 32 + 64, so every caller here sets all four of these bits; the branches
        // have empty bodies.
        if ((mask & 8) != 0) {
        }
        if ((mask & 16) != 0) {
        }
        if ((mask & 32) != 0) {
        }
        if ((mask & 64) != 0) {
        }
        String pageName = playerTracker.pageName;
        if (pageName == null) {
            timber.log.Timber.w("pageName is null");
        } else {
            // Arguments go out as category player, the page name, value, value2 and action,
            // followed by four nulls.
            playerTracker.tracker.logEventDefaults("player", pageName, value, value2, action, null, null, null, null);
        }
    }
}
