/*
 * Callback contract for a player cover: it reports taps (full screen, lock, share, popup, mini
 * player, more, chat, recommendation, back) and controller visibility, and asks the host to
 * disable or enable transitions.
 */
package app.player.cover;

import app.player.recommend.RecommendItem;

public interface CoverViewListener {
    void onFullScreenClick(boolean isFullScreen);

    void onScreenLockChanged(boolean isLocked);

    void onShareClick();

    void onPopupPlayerClick();

    void requestDisableTransition();

    void onMoreMenuClick();

    void onMiniPlayerClick();

    void requestEnableTransition();

    void onChatToggle(boolean chatVisible);

    void onRecommendItemClick(RecommendItem recommendItem);

    void onControllerVisibilityChanged(boolean isVisible);

    void onBackClick();
}
