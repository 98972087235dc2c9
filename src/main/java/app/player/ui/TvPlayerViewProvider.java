package app.player.ui;

import com.kakao.tv.player.view.SyriNiaPlayerView;

import h2.n.c.k;

/**
 * Returns the player view from the current binding on every call.
 */
public final class TvPlayerViewProvider extends h2.n.c.l implements h2.n.b.a<SyriNiaPlayerView> {
    public final PlayerFragment fragment;

    @Override
    public Object invoke() {
        SyriNiaPlayerView syriNiaPlayerView = PlayerFragment.bindingOf(this.fragment).tvPlayerView;
        k.d(syriNiaPlayerView, "binding.tvPlayerView");
        return syriNiaPlayerView;
    }

    public TvPlayerViewProvider(PlayerFragment playerFragment) {
        super(0);
        this.fragment = playerFragment;
    }
}
