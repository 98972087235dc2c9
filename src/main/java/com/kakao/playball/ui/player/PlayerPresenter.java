/*
 * Declares what a player screen's presenter offers: playback and ad state changes, loading and
 * screen control, seeking, thumbnail lookup and a midroll text banner, with no behaviour of its
 * own.
 */
package com.kakao.playball.ui.player;

import androidx.annotation.NonNull;

import com.kakao.tv.player.ad.model.TextBanner;

public interface PlayerPresenter {

    void flush();

    boolean isFullScreen();

    boolean isPlayerMinimize();

    void keepScreen(boolean keep);
    void pause();
    void hideController();

    void setDefaultAspectRatio();

    void hideSystemUi();

    void adStart();
    void adCompleted();
    void adPaused();

    boolean isVodPlaybackComplete();
    void vodPlaybackComplete();

    void clipAgeLimitWarningComplete();

    void goAdWebView(@NonNull final String clickUrl);

    long getCurrentPosition();

    /**
     * Takes an int in milliseconds, while getCurrentPosition returns a long.
     */
    void seekTo(int positionMs);

    String getThumbnailImage();

    void showLoading();

    void hideLoading();

    void setMidTextBanner(TextBanner textBanner);
}
