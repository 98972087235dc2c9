/*
 * Answers MonetImageView's resize query for a SyriNiaPlayerView: resizing is allowed only while
 * the presenter reports that it is playing.
 */
package app.player.glue;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import app.player.monet.MonetImageView;

public final class ViewStateProvider implements MonetImageView.MonetImageListener {
    public final SyriNiaPlayerView view;

    public ViewStateProvider(SyriNiaPlayerView syriNiaPlayerView) {
        this.view = syriNiaPlayerView;
    }

    @Override
    public boolean shouldResize() {
        PlayerPresenter presenterOf = SyriNiaPlayerView.presenterOf(this.view);
        return presenterOf.isPlaying();
    }
}
