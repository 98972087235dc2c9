/*
 * Routes the close, fullscreen and mini clicks of the basic player view to the SyriNiaPlayerView
 * and its presenter. Fullscreen and mini clicks notify every ClickEventTracker first.
 */
package app.player.glue;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import kotlin.jvm.internal.Intrinsics;
import app.player.view.BasePlayerView;
import app.media.tv.player.glue.tracker.ClickEventTracker;
import app.player.listener.PlayerEvents;

public final class PlaybackControlListener implements BasePlayerView.PlayerViewListener {
    public final SyriNiaPlayerView view;

    public PlaybackControlListener(SyriNiaPlayerView syriNiaPlayerView) {
        this.view = syriNiaPlayerView;
    }

    @Override
    public void onCloseClick() {
        this.view.dispatchBack();
    }

    @Override
    public void onFullscreenClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            listener.onFullscreenClicked();
        }
        // The cover is cleared before the live HD alert is shown.
        syriNiaPlayerView.clearCover();
        SyriNiaPlayerView.showLiveHdAlert(this.view);
    }

    @Override
    public void onMiniClick() {
        SyriNiaPlayerView syriNiaPlayerView = this.view;
        for (ClickEventTracker listener : syriNiaPlayerView.clickEventTrackers) {
            // Trackers are told playback is starting even when the presenter below only shows a
            // waiting state.
            listener.onPlayStateChanged(true);
        }
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(this.view);
        presenterOf.clearAutoPlay();
        SyriNiaPlayerView syriNiaPlayerView2 = this.view;
        PlayerEvents playerEvents = syriNiaPlayerView2.playerListener;
        PlayerPresenter playerPresenter = syriNiaPlayerView2.playerPresenter;
        if (playerPresenter != null) {
            // When mobile data is blocked the presenter shows its waiting state instead of
            // resuming.
            if (playerPresenter.isMobileDataBlocked()) {
                playerPresenter.showWaitingState();
            } else {
                playerPresenter.resumeWithFocus();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        }
    }
}
