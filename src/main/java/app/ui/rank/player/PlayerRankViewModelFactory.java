package app.ui.rank.player;

import c2.r.c0;
import c2.r.y;

import app.provider.user.LiveLinkApiHolder;
import com.kakao.playball.ui.player.live.rank.player.PlayerRankViewModel;

/**
 * Builds PlayerRankViewModel from the holder provided at each call and the handle passed in.
 */
public final class PlayerRankViewModelFactory implements c2.o.a.b {

    public final g2.a.a<LiveLinkApiHolder> repositoryProvider;

    @Override
    public c0 a(y handle) {
        return new PlayerRankViewModel(
                repositoryProvider.get(),
                handle);
    }

    public PlayerRankViewModelFactory(g2.a.a<LiveLinkApiHolder> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

}
